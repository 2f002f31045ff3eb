package com.ralvilia.collage.ralvilia.frame;

import java.io.File;

/** Deletes a file, or a folder with everything in it. */
public class FileDeleter {
    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
