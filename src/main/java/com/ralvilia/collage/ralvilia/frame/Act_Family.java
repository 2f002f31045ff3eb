package com.ralvilia.collage.ralvilia.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Frame chooser: a grid of every frame in FrameDrawableIds order. Tapping one opens the editor
 * with that frame's drawable id as the int extra "frame".
 */
public class Act_Family extends Activity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);

        List<Map<String, Object>> frames = new ArrayList<Map<String, Object>>();
        for (int frameId : FrameDrawableIds.frameDrawableIds) {
            Map<String, Object> frame = new HashMap<String, Object>();
            frame.put("frame", frameId);
            frames.add(frame);
        }
        GridView grid = (GridView) findViewById(R.id.gridFamilyFrames);
        // An Integer value makes SimpleAdapter call setImageResource on the cell's ImageView.
        grid.setAdapter(new SimpleAdapter(this, frames, R.layout.item_frame,
                new String[] {"frame"}, new int[] {R.id.imageFrameItem}));
        grid.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, FrameEditorActivity.class);
        intent.putExtra("frame", FrameDrawableIds.frameDrawableIds[position]);
        startActivity(intent);
    }
}
