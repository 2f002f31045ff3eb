/*
 * Holds the collage frame catalogue: 35 frame drawables, and for each frame a set of slot outlines
 * and one point per slot. It also maps a frame's drawable id to its outlines or its points. Both
 * lookups use one scheme: drawable pss1_k resolves to index k - 1 of framePolygons or framePoints,
 * the same position it holds in frameImageIds. Adding, removing or reordering a frame therefore
 * means changing the three arrays and both switches together. At process start onCreate sets up
 * the Universal Image Loader singleton with its default configuration, which must happen before
 * that loader is used elsewhere. The writable static fields transparentImageIds, savedPath and
 * imageName act as shared state for the whole process.
 */
package com.ralvilia.collage.ralvilia.frame;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Mixes process-wide static tables with one instance table, framePoints. Each instance builds its
 * own framePoints arrays when it is constructed, so point rows fetched through two different
 * instances are different arrays, even when their contents are equal.
 */
public class FrameApplication extends Application {

    /**
     * Catalogue order of the 35 frame drawables. Position i holds pss1_(i+1), which is also the
     * index both lookup methods use for that id, so framePolygons[i] and framePoints[i] belong to
     * frameImageIds[i]. The final keyword only fixes the reference: entries can still be
     * overwritten, and overwriting one would break that pairing without changing what the lookups
     * return.
     */
    public static final int[] frameImageIds = new int[] {
            R.drawable.pss1_1,  R.drawable.pss1_2, R.drawable.pss1_3,
            R.drawable.pss1_4, R.drawable.pss1_5, R.drawable.pss1_6,
            R.drawable.pss1_7, R.drawable.pss1_8, R.drawable.pss1_9,
            R.drawable.pss1_10, R.drawable.pss1_11, R.drawable.pss1_12,
            R.drawable.pss1_13, R.drawable.pss1_14, R.drawable.pss1_15,
            R.drawable.pss1_16, R.drawable.pss1_17,  R.drawable.pss1_18,
            R.drawable.pss1_19, R.drawable.pss1_20, R.drawable.pss1_21,
            R.drawable.pss1_22, R.drawable.pss1_23, R.drawable.pss1_24,
            R.drawable.pss1_25, R.drawable.pss1_26,  R.drawable.pss1_27,
            R.drawable.pss1_28, R.drawable.pss1_29, R.drawable.pss1_30,
            R.drawable.pss1_31, R.drawable.pss1_32, R.drawable.pss1_33,
            R.drawable.pss1_34, R.drawable.pss1_35
    };

    /**
     * Three distinct textures, the colour-picker item (text_font_12) last. The array is not final,
     * so any code can replace it or its entries. Its ids are not ones that either lookup method
     * accepts, so passing one returns null.
     */
    public static int[] transparentImageIds = new int[]{
            R.drawable.trans1, R.drawable.transpertant_image, R.drawable.text_font_12
    };

    /**
     * Static and not final, so it is shared by every class in the process and any of them can
     * reassign it. No code in this class reads or changes it after initialisation. Like every
     * static field, it lives only as long as the process and is lost when the system ends the
     * process.
     */
    public static String savedPath = "";

    // Name, without extension, of the collage file that saveToGallery writes next
    public static String imageName;

    /**
     * Runs once per process start, before any of the app's activities, services or receivers are
     * created, which makes it the place to set up process-wide singletons such as the image loader
     * below.
     */
    @Override
    public void onCreate() {
        // Lets the base Application finish its own onCreate work before this class adds its setup.
        super.onCreate();
        // Initialises the Universal Image Loader singleton with the library's default
        // configuration, built from this Application context. That context lives as long as the
        // process, so the loader holds no activity alive. The library throws an
        // IllegalStateException on display or load calls made before init, so any code that uses
        // ImageLoader.getInstance() depends on this line having run first.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    // Closed outline of each photo slot, per frame (same order as frameImageIds)
    public static final float[][][][] framePolygons = new float[][][][]{
            new float[][][]{{{219.0f, 28.0f},{397.0f, 27.0f},{397.0f, 244.0f}
                    ,{219.0f, 242.0f},{219.0f, 28.0f}},
                    {{57.0f, 220.0f},{249.0f, 221.0f},{247.0f, 411.0f}
                            ,{57.0f, 410.0f},{57.0f, 220.0f}},
                    {{407.0f, 110.0f},{573.0f, 111.0f},{574.0f, 305.0f}
                            ,{407.0f, 306.0f},{407.0f, 110.0f}},
                    {{250.0f, 314.0f},{409.0f, 319.0f},{409.0f, 549.0f}
                            ,{248.0f, 549.0f},{250.0f, 314.0f}}},

            new float[][][]{{{175.0f, 75.0f},{358.0f, 111.0f},{320.0f, 285.0f}
                    ,{128.0f, 247.0f},{175.0f, 75.0f}},
                    {{390.0f, 29.0f},{589.0f, 28.0f},{590.0f, 286.0f}
                            ,{389.0f, 286.0f},{390.0f, 29.0f}},
                    {{6.0f, 267.0f},{182.0f, 265.0f},{184.0f, 481.0f}
                            ,{6.0f, 480.0f},{6.0f, 267.0f}},
                    {{216.0f, 381.0f},{455.0f, 380.0f},{454.0f, 600.0f}
                            ,{217.0f, 600.0f},{216.0f, 381.0f}}},

            new float[][][]{{{52.0f, 7.0f},{296.0f, 7.0f},{296.0f, 211.0f}
                    ,{50.0f, 212.0f},{52.0f, 7.0f}},
                    {{307.0f, 4.0f},{551.0f, 4.0f},{551.0f, 206.0f}
                            ,{306.0f, 209.0f},{307.0f, 4.0f}},
                    {{4.0f, 208.0f},{229.0f, 208.0f},{227.0f, 451.0f}
                            ,{5.0f, 450.0f},{4.0f, 208.0f}},
                    {{381.0f, 200.0f},{591.0f, 200.0f},{591.0f, 455.0f}
                            ,{380.0f, 455.0f},{381.0f, 200.0f}}},

            new float[][][]{{{17.0f, 72.0f},{234.0f, 73.0f},{235.0f, 296.0f}
                    ,{16.0f, 295.0f},{17.0f, 72.0f}},
                    {{276.0f, 27.0f},{530.0f, 27.0f},{530.0f, 239.0f}
                            ,{277.0f, 239.0f},{276.0f, 27.0f}},
                    {{159.0f, 300.0f},{401.0f, 300.0f},{400.0f, 552.0f}
                            ,{158.0f, 552.0f},{159.0f, 300.0f}},
                    {{412.0f, 248.0f},{596.0f, 248.0f},{596.0f, 497.0f}
                            ,{411.0f, 499.0f},{412.0f, 248.0f}}},

            new float[][][]{{{188.0f, 247.0f},{360.0f, 248.0f},{359.0f, 422.0f}
                    ,{186.0f, 421.0f},{188.0f, 247.0f}},
                    {{445.0f, 265.0f},{598.0f, 264.0f},{598.0f, 440.0f}
                            ,{444.0f, 440.0f},{445.0f, 265.0f}},
                    {{228.0f, 420.0f},{395.0f, 419.0f},{393.0f, 595.0f}
                            ,{230.0f, 591.0f},{228.0f, 420.0f}},
                    {{410.0f, 442.0f},{548.0f, 439.0f},{546.0f, 587.0f}
                            ,{408.0f, 587.0f},{410.0f, 442.0f}}},

            new float[][][]{{{79.0f, 22.0f},{307.0f, 22.0f},{308.0f, 269.0f}
                    ,{77.0f, 268.0f},{79.0f, 22.0f}},
                    {{315.0f, 25.0f},{570.0f, 25.0f},{571.0f, 300.0f}
                            ,{313.0f, 298.0f},{315.0f, 25.0f}},
                    {{24.0f, 290.0f},{269.0f, 289.0f},{268.0f, 575.0f}
                            ,{23.0f, 576.0f},{24.0f, 290.0f}},
                    {{383.0f, 298.0f},{591.0f, 296.0f},{592.0f, 578.0f}
                            ,{383.0f, 577.0f},{383.0f, 298.0f}}},

            new float[][][]{{{5.0f, 101.0f},{210.0f, 101.0f},{210.0f, 293.0f}
                    ,{4.0f, 290.0f},{5.0f, 101.0f}},
                    {{269.0f, 10.0f},{555.0f, 9.0f},{554.0f, 241.0f}
                            ,{269.0f, 240.0f},{269.0f, 10.0f}},
                    {{172.0f, 240.0f},{398.0f, 240.0f},{398.0f, 522.0f}
                            ,{172.0f, 522.0f},{172.0f, 240.0f}},
                    {{404.0f, 238.0f},{600.0f, 238.0f},{600.0f, 519.0f}
                            ,{405.0f, 517.0f},{404.0f, 238.0f}}},

            new float[][][]{{{49.0f, 70.0f},{278.0f, 69.0f},{280.0f, 277.0f}
                    ,{47.0f, 276.0f},{49.0f, 70.0f}},
                    {{274.0f, 63.0f},{473.0f, 63.0f},{472.0f, 295.0f}
                            ,{271.0f, 295.0f},{274.0f, 63.0f}},
                    {{122.0f, 305.0f},{368.0f, 305.0f},{368.0f, 557.0f}
                            ,{122.0f, 556.0f},{122.0f, 305.0f}},
                    {{398.0f, 271.0f},{600.0f, 271.0f},{600.0f, 488.0f}
                            ,{398.0f, 488.0f},{398.0f, 271.0f}}},

            new float[][][]{{{35.0f, 11.0f},{317.0f, 13.0f},{315.0f, 278.0f}
                    ,{34.0f, 277.0f},{35.0f, 11.0f}},
                    {{320.0f, 45.0f},{570.0f, 45.0f},{568.0f, 304.0f}
                            ,{319.0f, 302.0f},{320.0f, 45.0f}},
                    {{7.0f, 304.0f},{227.0f, 302.0f},{227.0f, 564.0f}
                            ,{5.0f, 563.0f},{7.0f, 304.0f}},
                    {{307.0f, 332.0f},{592.0f, 331.0f},{591.0f, 585.0f}
                            ,{308.0f, 585.0f},{307.0f, 332.0f}}},

            new float[][][]{{{66.0f, 87.0f},{271.0f, 86.0f},{270.0f, 286.0f}
                    ,{65.0f, 288.0f},{66.0f, 87.0f}},
                    {{271.0f, 82.0f},{457.0f, 82.0f},{457.0f, 288.0f}
                            ,{270.0f, 288.0f},{271.0f, 82.0f}},
                    {{107.0f, 298.0f},{339.0f, 299.0f},{340.0f, 452.0f}
                            ,{107.0f, 554.0f},{107.0f, 298.0f}},
                    {{396.0f, 266.0f},{600.0f, 266.0f},{600.0f, 510.0f}
                            ,{395.0f, 511.0f},{396.0f, 266.0f}}},

            new float[][][]{{{54.0f, 26.0f},{307.0f, 26.0f},{308.0f, 274.0f}
                    ,{54.0f, 272.0f},{54.0f, 26.0f}},
                    {{320.0f, 41.0f},{567.0f, 41.0f},{567.0f, 287.0f}
                            ,{322.0f, 287.0f},{320.0f, 41.0f}},
                    {{16.0f, 296.0f},{252.0f, 298.0f},{253.0f, 553.0f}
                            ,{15.0f, 554.0f},{16.0f, 296.0f}},
                    {{371.0f, 289.0f},{593.0f, 289.0f},{593.0f, 570.0f}
                            ,{369.0f, 570.0f},{371.0f, 289.0f}}},

            new float[][][]{{{44.0f, 40.0f},{237.0f, 37.0f},{235.0f, 317.0f}
                    ,{42.0f, 316.0f},{44.0f, 40.0f}},
                    {{250.0f, 48.0f},{460.0f, 47.0f},{461.0f, 285.0f}
                            ,{250.0f, 283.0f},{250.0f, 48.0f}},
                    {{39.0f, 312.0f},{283.0f, 312.0f},{283.0f, 591.0f}
                            ,{40.0f, 590.0f},{39.0f, 312.0f}},
                    {{308.0f, 286.0f},{569.0f, 286.0f},{567.0f, 581.0f}
                            ,{306.0f, 582.0f},{308.0f, 286.0f}}},

            new float[][][]{{{0.0f, 323.0f},{165.0f, 280.0f},{218.0f, 534.0f}
                    ,{0.0f, 523.0f},{0.0f, 323.0f}},
                    {{0.0f, 85.0f},{176.0f, 50.0f},{210.0f, 236.0f}
                            ,{0.0f, 272.0f},{0.0f, 85.0f}},
                    {{242.0f, 204.0f},{421.0f, 194.0f},{396.0f, 373.0f}
                            ,{203.0f, 376.0f},{242.0f, 204.0f}},
                    {{325.0f, 8.0f},{526.0f, 15.0f},{531.0f, 227.0f}
                            ,{300.0f, 195.0f},{325.0f, 8.0f}},
                    {{412.0f, 268.0f},{600.0f, 317.0f},{600.0f, 600.0f}
                            ,{273.0f, 556.0f},{402.0f, 357.0f},{412.0f, 268.0f}}},

            new float[][][]{{{25.0f, 70.0f},{156.0f, 48.0f},{171.0f, 187.0f}
                    ,{21.0f, 214.0f},{25.0f, 70.0f}},
                    {{166.0f, 183.0f},{281.0f, 200.0f},{270.0f, 340.0f}
                            ,{132.0f, 327.0f},{166.0f, 183.0f}},
                    {{311.0f, 73.0f},{447.0f, 114.0f},{417.0f, 260.0f}
                            ,{281.0f, 216.0f},{311.0f, 73.0f}},
                    {{457.0f, 39.0f},{578.0f, 58.0f},{549.0f, 176.0f}
                            ,{431.0f, 153.0f},{457.0f, 39.0f}},
                    {{350.0f, 272.0f},{507.0f, 229.0f},{554.0f, 408.0f}
                            ,{361.0f, 439.0f},{350.0f, 272.0f}}},

            new float[][][]{{{51.0f, 112.0f},{206.0f, 170.0f},{112.0f, 309.0f}
                    ,{0.0f, 247.0f},{51.0f, 112.0f}},
                    {{157.0f, 320.0f},{304.0f, 337.0f},{291.0f, 474.0f}
                            ,{138.0f, 468.0f},{157.0f, 320.0f}},
                    {{271.0f, 213.0f},{384.0f, 216.0f},{374.0f, 334.0f}
                            ,{244.0f, 325.0f},{271.0f, 213.0f}},
                    {{271.0f, 29.0f},{430.0f, 42.0f},{414.0f, 202.0f}
                            ,{240.0f, 184.0f},{271.0f, 29.0f}},
                    {{420.0f, 233.0f},{555.0f, 212.0f},{578.0f, 355.0f}
                            ,{432.0f, 394.0f},{420.0f, 233.0f}}},
            new float[][][]{{{87.0f, 84.0f},{195.0f, 88.0f},{202.0f, 218.0f}
                    ,{76.0f, 218.0f},{87.0f, 84.0f}},
                    {{138.0f, 282.0f},{227.0f, 275.0f},{228.0f, 386.0f}
                            ,{118.0f, 397.0f},{138.0f, 282.0f}},
                    {{208.0f, 99.0f},{338.0f, 98.0f},{350.0f, 266.0f}
                            ,{195.0f, 250.0f},{208.0f, 99.0f}},
                    {{349.0f, 221.0f},{471.0f, 226.0f},{468.0f, 330.0f}
                            ,{348.0f, 323.0f},{349.0f, 221.0f}},
                    {{390.0f, 93.0f},{498.0f, 94.0f},{502.0f, 219.0f}
                            ,{392.0f, 211.0f},{390.0f, 93.0f}}},
            new float[][][]{{{0.0f, 191.0f},{118.0f, 181.0f},{144.0f, 354.0f}
                    ,{3.0f, 370.0f},{0.0f, 191.0f}},
                    {{165.0f, 110.0f},{325.0f, 111.0f},{316.0f, 270.0f}
                            ,{165.0f, 270.0f},{165.0f, 110.0f}},
                    {{174.0f, 319.0f},{397.0f, 313.0f},{389.0f, 530.0f}
                            ,{175.0f, 526.0f},{174.0f, 319.0f}},
                    {{322.0f, 68.0f},{507.0f, 56.0f},{494.0f, 253.0f}
                            ,{332.0f, 259.0f},{322.0f, 68.0f}},
                    {{428.0f, 255.0f},{594.0f, 254.0f},{594.0f, 448.0f}
                            ,{413.0f, 455.0f},{428.0f, 255.0f}}},

            new float[][][]{{{0.0f, 0.0f}, {243.0f, 62.0f}, {196.0f, 242.0f}
                    ,{0.0f, 216.0f},{0.0f, 0.0f}},
                    {{0.0f, 396.0f},{254.0f, 401.0f},{257.0f, 600.0f}
                            ,{0.0f, 600.0f},{0.0f, 396.0f}},
                    {{215.0f, 151.0f},{413.0f, 188.0f},{387.0f, 387.0f}
                            ,{167.0f, 344.0f},{215.0f, 151.0f}},
                    {{349.0f, 0.0f},{600.0f, 0.0f},{600.0f, 181.0f}
                            ,{360.0f, 181.0f},{349.0f, 0.0f}},
                    {{400.0f, 403.0f},{554.0f, 394.0f},{557.0f, 568.0f}
                            ,{386.0f, 570.0f},{400.0f, 403.0f}}},
            new float[][][]{{{11.0f, 81.0f},{195.0f, 80.0f},{196.0f, 308.0f}
                    ,{12.0f, 308.0f},{11.0f, 81.0f}},
                    {{206.0f, 29.0f},{435.0f, 30.0f},{435.0f, 221.0f}
                            ,{205.0f, 218.0f},{206.0f, 29.0f}},
                    {{154.0f, 299.0f},{305.0f, 299.0f},{305.0f, 567.0f}
                            ,{153.0f, 566.0f},{154.0f, 299.0f}},
                    {{299.0f, 231.0f},{435.0f, 230.0f},{433.0f, 357.0f}
                            ,{300.0f, 359.0f},{299.0f, 231.0f}},
                    {{434.0f, 229.0f},{585.0f, 228.0f},{586.0f, 540.0f}
                            ,{432.0f, 540.0f},{434.0f, 229.0f}}},
            new float[][][]{{{8.0f, 87.0f},{205.0f, 89.0f},{205.0f, 313.0f}
                    ,{9.0f, 313.0f},{8.0f, 87.0f}},
                    {{199.0f, 20.0f},{386.0f, 19.0f},{387.0f, 251.0f}
                            ,{198.0f, 250.0f},{199.0f, 20.0f}},
                    {{386.0f, 81.0f},{568.0f, 81.0f},{570.0f, 261.0f}
                            ,{386.0f, 261.0f},{386.0f, 81.0f}},
                    {{22.0f, 311.0f},{276.0f, 310.0f},{275.0f, 580.0f}
                            ,{21.0f, 580.0f},{22.0f, 311.0f}},
                    {{326.0f, 262.0f},{584.0f, 261.0f},{585.0f, 531.0f}
                            ,{325.0f, 529.0f},{326.0f, 262.0f}}},
            new float[][][]{{{5.0f, 58.0f},{220.0f, 58.0f},{219.0f, 271.0f}
                    ,{4.0f, 271.0f},{5.0f, 58.0f}},
                    {{300.0f, 6.0f},{574.0f, 6.0f},{573.0f, 213.0f}
                            ,{299.0f, 213.0f},{300.0f, 6.0f}},
                    {{4.0f, 287.0f},{255.0f, 287.0f},{255.0f, 517.0f}
                            ,{2.0f, 515.0f},{4.0f, 287.0f}},
                    {{237.0f, 199.0f},{403.0f, 200.0f},{403.0f, 362.0f}
                            ,{236.0f, 364.0f},{237.0f, 199.0f}},
                    {{353.0f, 453.0f},{445.0f, 250.0f},{596.0f, 336.0f}
                            ,{578.0f, 585.0f},{353.0f, 453.0f}}},
            new float[][][]{{{20.0f, 166.0f},{189.0f, 100.0f},{258.0f, 285.0f}
                    ,{40.0f, 353.0f},{20.0f, 166.0f}},
                    {{177.0f, 22.0f},{385.0f, 9.0f},{382.0f, 237.0f}
                            ,{221.0f, 213.0f},{177.0f, 22.0f}},
                    {{396.0f, 79.0f},{579.0f, 109.0f},{523.0f, 318.0f}
                            ,{372.0f, 287.0f},{396.0f, 79.0f}},
                    {{57.0f, 412.0f},{197.0f, 291.0f},{329.0f, 408.0f}
                            ,{183.0f, 566.0f},{57.0f, 412.0f}},
                    {{308.0f, 289.0f},{517.0f, 298.0f},{503.0f, 513.0f}
                            ,{299.0f, 505.0f},{308.0f, 289.0f}}},
            new float[][][]{{{14.0f, 110.0f},{190.0f, 119.0f},{186.0f, 293.0f}
                    ,{8.0f, 298.0f},{14.0f, 110.0f}},
                    {{209.0f, 63.0f},{384.0f, 25.0f},{417.0f, 191.0f}
                            ,{216.0f, 224.0f},{209.0f, 63.0f}},
                    {{144.0f, 311.0f},{308.0f, 319.0f},{288.0f, 501.0f}
                            ,{117.0f, 494.0f},{144.0f, 311.0f}},
                    {{294.0f, 241.0f},{444.0f, 225.0f},{417.0f, 429.0f}
                            ,{302.0f, 426.0f},{294.0f, 241.0f}},
                    {{438.0f, 249.0f},{590.0f, 264.0f},{565.0f, 490.0f}
                            ,{410.0f, 464.0f},{435.0f, 249.0f}}},
            new float[][][]{{{6.0f, 108.0f},{206.0f, 211.0f},{199.0f, 291.0f}
                    ,{5.0f, 300.0f},{6.0f, 108.0f}},
                    {{230.0f, 22.0f},{449.0f, 30.0f},{442.0f, 202.0f}
                            ,{221.0f, 206.0f},{230.0f, 22.0f}},
                    {{132.0f, 319.0f},{312.0f, 335.0f},{294.0f, 500.0f}
                            ,{112.0f, 491.0f},{132.0f, 319.0f}},
                    {{264.0f, 202.0f},{402.0f, 211.0f},{399.0f, 337.0f}
                            ,{227.0f, 319.0f},{264.0f, 202.0f}},
                    {{406.0f, 222.0f},{562.0f, 191.0f},{578.0f, 405.0f}
                            ,{416.0f, 408.0f},{406.0f, 222.0f}}},
            new float[][][]{{{90.0f, 95.0f},{228.0f, 100.0f},{227.0f, 234.0f}
                    ,{90.0f, 229.0f},{90.0f, 95.0f}},
                    {{233.0f, 19.0f},{365.0f, 20.0f},{367.0f, 150.0f}
                            ,{230.0f, 150.0f},{233.0f, 19.0f}},
                    {{367.0f, 89.0f},{503.0f, 87.0f},{504.0f, 277.0f}
                            ,{370.0f, 279.0f},{367.0f, 89.0f}},
                    {{26.0f, 242.0f},{230.0f, 253.0f},{231.0f, 385.0f}
                            ,{32.0f, 392.0f},{26.0f, 242.0f}},
                    {{230.0f, 169.0f},{364.0f, 171.0f},{364.0f, 358.0f}
                            ,{226.0f, 361.0f},{230.0f, 169.0f}},
                    {{366.0f, 300.0f},{563.0f, 298.0f},{565.0f, 434.0f}
                            ,{368.0f, 434.0f},{366.0f, 300.0f}}},
            new float[][][]{{{5.0f, 100.0f},{188.0f, 94.0f},{182.0f, 296.0f}
                    ,{3.0f, 298.0f},{5.0f, 100.0f}},
                    {{197.0f, 191.0f},{313.0f, 192.0f},{315.0f, 320.0f}
                            ,{190.0f, 308.0f},{197.0f, 191.0f}},
                    {{367.0f, 64.0f},{491.0f, 67.0f},{491.0f, 213.0f}
                            ,{312.0f, 215.0f},{367.0f, 64.0f}},
                    {{98.0f, 343.0f},{281.0f, 335.0f},{276.0f, 516.0f}
                            ,{82.0f, 518.0f},{98.0f, 343.0f}},
                    {{321.0f, 376.0f},{479.0f, 376.0f},{541.0f, 576.0f}
                            ,{295.0f, 569.0f},{321.0f, 376.0f}},
                    {{490.0f, 288.0f},{596.0f, 291.0f},{595.0f, 412.0f}
                            ,{488.0f, 414.0f},{490.0f, 288.0f}}},
            new float[][][]{{{35.0f, 263.0f},{193.0f, 267.0f},{194.0f, 374.0f}
                    ,{19.0f, 382.0f},{35.0f, 263.0f}},
                    {{186.0f, 155.0f},{318.0f, 155.0f},{319.0f, 288.0f}
                            ,{189.0f, 297.0f},{186.0f, 153.0f}},
                    {{326.0f, 120.0f},{468.0f, 118.0f},{469.0f, 274.0f}
                            ,{320.0f, 272.0f},{326.0f, 120.0f}},
                    {{133.0f, 445.0f},{289.0f, 439.0f},{285.0f, 584.0f}
                            ,{125.0f, 582.0f},{133.0f, 445.0f}},
                    {{287.0f, 295.0f},{445.0f, 289.0f},{443.0f, 457.0f}
                            ,{275.0f, 455.0f},{287.0f, 295.0f}},
                    {{456.0f, 343.0f},{589.0f, 343.0f},{582.0f, 474.0f}
                            ,{442.0f, 463.0f},{456.0f, 343.0f}}},
            new float[][][]{{{55.0f, 29.0f},{198.0f, 38.0f},{190.0f, 189.0f}
                    ,{32.0f, 185.0f},{55.0f, 29.0f}},
                    {{193.0f, 22.0f},{393.0f, 16.0f},{389.0f, 238.0f}
                            ,{205.0f, 240.0f},{193.0f, 22.0f}},
                    {{389.0f, 93.0f},{585.0f, 98.0f},{574.0f, 318.0f}
                            ,{362.0f, 302.0f},{389.0f, 93.0f}},
                    {{13.0f, 198.0f},{212.0f, 186.0f},{221.0f, 526.0f}
                            ,{3.0f, 526.0f},{13.0f, 198.0f}},
                    {{262.0f, 290.0f},{448.0f, 298.0f},{431.0f, 573.0f}
                            ,{220.0f, 575.0f},{262.0f, 290.0f}},
                    {{453.0f, 331.0f},{588.0f, 322.0f},{588.0f, 498.0f}
                            ,{452.0f, 504.0f},{453.0f, 331.0f}}},
            new float[][][]{{{113.0f, 148.0f},{213.0f, 150.0f},{207.0f, 243.0f}
                    ,{97.0f, 245.0f},{113.0f, 148.0f}},
                    {{207.0f, 102.0f},{310.0f, 104.0f},{306.0f, 216.0f}
                            ,{211.0f, 214.0f},{207.0f, 102.0f}},
                    {{309.0f, 136.0f},{438.0f, 136.0f},{433.0f, 243.0f}
                            ,{309.0f, 245.0f},{309.0f, 136.0f}},
                    {{208.0f, 211.0f},{309.0f, 214.0f},{309.0f, 325.0f}
                            ,{205.0f, 327.0f},{208.0f, 211.0f}},
                    {{313.0f, 253.0f},{404.0f, 253.0f},{406.0f, 411.0f}
                            ,{316.0f, 397.0f},{313.0f, 253.0f}},
                    {{405.0f, 244.0f},{476.0f, 239.0f},{475.0f, 332.0f}
                            ,{403.0f, 328.0f},{405.0f, 244.0f}},
                    {{222.0f, 327.0f},{316.0f, 326.0f},{315.0f, 452.0f}
                            ,{213.0f, 453.0f},{222.0f, 327.0f}}},
            new float[][][]{{{91.0f, 97.0f},{220.0f, 99.0f},{224.0f, 223.0f}
                    ,{102.0f, 216.0f},{91.0f, 97.0f}},
                    {{206.0f, 30.0f},{393.0f, 20.0f},{397.0f, 190.0f}
                            ,{229.0f, 206.0f},{206.0f, 30.0f}},
                    {{397.0f, 66.0f},{531.0f, 68.0f},{527.0f, 182.0f}
                            ,{397.0f, 195.0f},{397.0f, 66.0f}},
                    {{254.0f, 205.0f},{363.0f, 206.0f},{362.0f, 321.0f}
                            ,{247.0f, 319.0f},{254.0f, 205.0f}},
                    {{74.0f, 193.0f},{234.0f, 259.0f},{114.0f, 523.0f}
                            ,{1.0f, 169.0f},{74.0f, 193.0f}},
                    {{222.0f, 317.0f},{389.0f, 318.0f},{389.0f, 544.0f}
                            ,{195.0f, 546.0f},{222.0f, 317.0f}},
                    {{363.0f, 229.0f},{552.0f, 180.0f},{591.0f, 401.0f}
                            ,{406.0f, 440.0f},{363.0f, 229.0f}}},
            new float[][][]{{{126.0f, 96.0f},{257.0f, 56.0f},{283.0f, 199.0f}
                    ,{123.0f, 201.0f},{126.0f, 96.0f}},
                    {{273.0f, 31.0f},{421.0f, 32.0f},{416.0f, 154.0f}
                            ,{272.0f, 163.0f},{273.0f, 31.0f}},
                    {{85.0f, 196.0f},{232.0f, 215.0f},{226.0f, 311.0f}
                            ,{68.0f, 313.0f},{85.0f, 196.0f}},
                    {{283.0f, 189.0f},{412.0f, 172.0f},{429.0f, 301.0f}
                            ,{291.0f, 310.0f},{283.0f, 189.0f}},
                    {{413.0f, 146.0f},{540.0f, 141.0f},{532.0f, 280.0f}
                            ,{423.0f, 281.0f},{413.0f, 146.0f}},
                    {{164.0f, 344.0f},{275.0f, 292.0f},{356.0f, 472.0f}
                            ,{208.0f, 537.0f},{164.0f, 344.0f}},
                    {{361.0f, 301.0f},{513.0f, 298.0f},{495.0f, 493.0f}
                            ,{354.0f, 486.0f},{361.0f, 301.0f}}},
            new float[][][]{{{291.0f, 25.0f},{416.0f, 24.0f},{401.0f, 158.0f}
                    ,{280.0f, 162.0f},{291.0f, 25.0f}},
                    {{170.0f, 142.0f},{269.0f, 142.0f},{269.0f, 265.0f}
                            ,{171.0f, 268.0f},{170.0f, 142.0f}},
                    {{309.0f, 162.0f},{440.0f, 160.0f},{441.0f, 294.0f}
                            ,{310.0f, 292.0f},{309.0f, 162.0f}},
                    {{158.0f, 268.0f},{254.0f, 265.0f},{254.0f, 391.0f}
                            ,{156.0f, 393.0f},{158.0f, 268.0f}},
                    {{325.0f, 295.0f},{443.0f, 291.0f},{444.0f, 418.0f}
                            ,{323.0f, 415.0f},{325.0f, 295.0f}},
                    {{132.0f, 393.0f},{260.0f, 392.0f},{263.0f, 582.0f}
                            ,{133.0f, 581.0f},{132.0f, 393.0f}},
                    {{369.0f, 418.0f},{495.0f, 417.0f},{495.0f, 600.0f}
                            ,{370.0f, 600.0f},{369.0f, 418.0f}}},
            new float[][][]{{{44.0f, 30.0f},{174.0f, 29.0f},{175.0f, 181.0f}
                    ,{43.0f, 180.0f},{44.0f, 30.0f}},
                    {{167.0f, 55.0f},{303.0f, 55.0f},{303.0f, 195.0f}
                            ,{169.0f, 196.0f},{167.0f, 55.0f}},
                    {{325.0f, 14.0f},{451.0f, 12.0f},{453.0f, 162.0f}
                            ,{325.0f, 161.0f},{325.0f, 14.0f}},
                    {{455.0f, 38.0f},{582.0f, 37.0f},{582.0f, 207.0f}
                            ,{454.0f, 191.0f},{455.0f, 38.0f}},
                    {{107.0f, 187.0f},{230.0f, 187.0f},{230.0f, 329.0f}
                            ,{109.0f, 329.0f},{107.0f, 187.0f}},
                    {{360.0f, 192.0f},{494.0f, 190.0f},{495.0f, 329.0f}
                            ,{360.0f, 328.0f},{360.0f, 192.0f}},
                    {{176.0f, 336.0f},{290.0f, 334.0f},{291.0f, 538.0f}
                            ,{175.0f, 537.0f},{176.0f, 336.0f}},
                    {{291.0f, 311.0f},{406.0f, 311.0f},{406.0f, 522.0f}
                            ,{290.0f, 523.0f},{291.0f, 311.0f}}},
            new float[][][]{{{176.0f, 93.0f},{271.0f, 95.0f},{270.0f, 200.0f}
                    ,{175.0f, 200.0f},{176.0f, 93.0f}},
                    {{272.0f, 84.0f},{417.0f, 82.0f},{417.0f, 200.0f}
                            ,{271.0f, 200.0f},{272.0f, 84.0f}},
                    {{84.0f, 206.0f},{244.0f, 207.0f},{244.0f, 372.0f}
                            ,{85.0f, 372.0f},{84.0f, 206.0f}},
                    {{245.0f, 198.0f},{345.0f, 200.0f},{345.0f, 327.0f}
                            ,{244.0f, 326.0f},{245.0f, 198.0f}},
                    {{340.0f, 209.0f},{550.0f, 209.0f},{549.0f, 325.0f}
                            ,{341.0f, 324.0f},{340.0f, 209.0f}},
                    {{167.0f, 371.0f},{244.0f, 372.0f},{244.0f, 544.0f}
                            ,{166.0f, 545.0f},{167.0f, 371.0f}},
                    {{246.0f, 328.0f},{394.0f, 327.0f},{395.0f, 465.0f}
                            ,{244.0f, 467.0f},{246.0f, 328.0f}},
                    {{396.0f, 325.0f},{544.0f, 325.0f},{545.0f, 495.0f}
                            ,{397.0f, 495.0f},{396.0f, 325.0f}}},
            new float[][][]{{{18.0f, 116.0f},{164.0f, 115.0f},{165.0f, 294.0f}
                    ,{18.0f, 197.0f},{18.0f, 116.0f}},
                    {{178.0f, 42.0f},{306.0f, 41.0f},{308.0f, 241.0f}
                            ,{179.0f, 241.0f},{178.0f, 42.0f}},
                    {{316.0f, 44.0f},{439.0f, 43.0f},{440.0f, 257.0f}
                            ,{319.0f, 257.0f},{316.0f, 44.0f}},
                    {{444.0f, 102.0f},{546.0f, 102.0f},{545.0f, 237.0f}
                            ,{443.0f, 233.0f},{444.0f, 102.0f}},
                    {{46.0f, 294.0f},{189.0f, 296.0f},{188.0f, 505.0f}
                            ,{46.0f, 505.0f},{46.0f, 294.0f}},
                    {{189.0f, 362.0f},{293.0f, 360.0f},{294.0f, 512.0f}
                            ,{187.0f, 511.0f},{189.0f, 362.0f}},
                    {{315.0f, 323.0f},{468.0f, 325.0f},{470.0f, 520.0f}
                            ,{318.0f, 522.0f},{315.0f, 323.0f}},
                    {{458.0f, 235.0f},{592.0f, 235.0f},{594.0f, 382.0f}
                            ,{459.0f, 379.0f},{458.0f, 235.0f}}}
    };

    // One point per photo slot of each frame, in the same order as framePolygons
    public final float[][][] framePoints = new float[][][]{
            new float[][]{{318.0f, 147.0f},{152.0f, 310.0f},{484.0f, 217.0f},{322.0f, 409.0f}},
            new float[][]{{244.0f, 172.0f},{501.0f, 135.0f},{92.0f, 374.0f},{322.0f, 510.0f}},
            new float[][]{{180.0f, 110.0f},{412.0f, 92.0f},{104.0f, 303.0f},{485.0f, 289.0f}},
            new float[][]{{105.0f, 182.0f},{403.0f, 125.0f},{277.0f, 417.0f},{515.0f, 354.0f}},
            new float[][]{{265.0f, 336.0f},{529.0f, 373.0f},{315.0f, 498.0f},{473.0f, 493.0f}},
            new float[][]{{199.0f, 122.0f},{433.0f, 153.0f},{128.0f, 412.0f},{493.0f, 428.0f}},
            new float[][]{{74.0f, 192.0f},{394.0f, 100.0f},{280.0f, 372.0f},{529.0f, 348.0f}},
            new float[][]{{163.0f, 161.0f},{366.0f, 196.0f},{225.0f, 415.0f},{522.0f, 359.0f}},
            new float[][]{{199.0f, 135.0f},{447.0f, 186.0f},{105.0f, 421.0f},{488.0f, 439.0f}},
            new float[][]{{164.0f, 165.0f},{365.0f, 198.0f},{227.0f, 418.0f},{516.0f, 355.0f}},
            new float[][]{{203.0f, 117.0f},{430.0f, 158.0f},{130.0f, 415.0f},{491.0f, 428.0f}},
            new float[][]{{147.0f, 162.0f},{337.0f, 143.0f},{147.0f, 427.0f},{408.0f, 400.0f}},
            new float[][]{{84.0f, 370.0f},{95.0f, 138.0f},{333.0f, 286.0f},{414.0f, 90.0f},{484.0f, 396.0f}},
            new float[][]{{86.0f, 115.0f},{218.0f, 250.0f},{360.0f, 160.0f},{507.0f, 96.0f},{447.0f, 320.0f}},
            new float[][]{{95.0f, 200.0f},{224.0f, 392.0f},{324.0f, 271.0f},{339.0f, 103.0f},{500.0f, 295.0f}},
            new float[][]{{136.0f, 144.0f},{181.0f, 335.0f},{282.0f, 178.0f},{403.0f, 267.0f},{441.0f, 154.0f}},
            new float[][]{{50.0f, 262.0f},{252.0f, 190.0f},{275.0f, 406.0f},{417.0f, 161.0f},{515.0f, 335.0f}},
            new float[][]{{123.0f, 118.0f},{143.0f, 490.0f},{304.0f, 260.0f},{460.0f, 80.0f},{477.0f, 480.0f}},
            new float[][]{{99.0f, 206.0f},{307.0f, 125.0f},{218.0f, 392.0f},{375.0f, 292.0f},{498.0f, 351.0f}},
            new float[][]{{112.0f, 227.0f},{293.0f, 143.0f},{454.0f, 182.0f},{129.0f, 418.0f},{465.0f, 363.0f}},
            new float[][]{{95.0f, 151.0f},{410.0f, 90.0f},{87.0f, 368.0f},{332.0f, 282.0f},{481.0f, 399.0f}},
            new float[][]{{132.0f, 214.0f},{289.0f, 103.0f},{469.0f, 190.0f},{184.0f, 390.0f},{412.0f, 369.0f}},
            new float[][]{{97.0f, 201.0f},{305.0f, 122.0f},{229.0f, 391.0f},{372.0f, 290.0f},{500.0f, 347.0f}},
            new float[][]{{93.0f, 199.0f},{338.0f, 106.0f},{220.0f, 392.0f},{327.0f, 269.0f},{499.0f, 297.0f}},
            new float[][]{{158.0f, 166.0f},{300.0f, 74.0f},{435.0f, 182.0f},{123.0f, 319.0f},{293.0f, 261.0f},{465.0f, 370.0f}},
            new float[][]{{92.0f, 196.0f},{256.0f, 251.0f},{400.0f, 134.0f},{184.0f, 409.0f},{422.0f, 457.0f},
                    {554.0f, 341.0f}},
            new float[][]{{108.0f, 315.0f},{253.0f, 231.0f},{398.0f, 218.0f},{218.0f, 510.0f},{358.0f, 364.0f},
                    {515.0f, 384.0f}},
            new float[][]{{120.0f, 110.0f},{292.0f, 118.0f},{480.0f, 208.0f},{111.0f, 287.0f},{355.0f, 406.0f},
                    {519.0f, 381.0f}},
            new float[][]{{163.0f, 200.0f},{262.0f, 161.0f},{370.0f, 195.0f},{258.0f, 265.0f},{360.0f, 312.0f},
                    {435.0f, 277.0f},{272.0f, 375.0f}},
            new float[][]{{154.0f, 156.0f},{307.0f, 97.0f},{452.0f, 130.0f},{304.0f, 264.0f},{116.0f, 300.0f},
                    {307.0f, 397.0f},{469.0f, 282.0f}},
            new float[][]{{207.0f, 142.0f},{341.0f, 104.0f},{151.0f, 257.0f},{359.0f, 239.0f},{471.0f, 202.0f},
                    {247.0f, 380.0f},{425.0f, 364.0f}},
            new float[][]{{350.0f, 99.0f},{213.0f, 209.0f},{366.0f, 225.0f},{206.0f, 336.0f},{370.0f, 360.0f},
                    {185.0f, 469.0f},{415.0f, 475.0f}},
            new float[][]{{101.0f, 104.0f},{219.0f, 124.0f},{394.0f, 94.0f},{503.0f, 120.0f},{163.0f, 254.0f},
                    {415.0f, 256.0f},{239.0f, 402.0f},{330.0f, 380.0f}},
            new float[][]{{234.0f, 157.0f},{322.0f, 146.0f},{168.0f, 293.0f},{292.0f, 260.0f},{406.0f, 272.0f},
                    {207.0f, 421.0f},{316.0f, 376.0f},{448.0f, 363.0f}},
            new float[][]{{82.0f, 216.0f},{245.0f, 122.0f},{380.0f, 155.0f},{486.0f, 175.0f},{125.0f, 380.0f},
                    {233.0f, 435.0f},{396.0f, 413.0f},{524.0f, 297.0f}}
    };


    /**
     * Returns one (x, y) point per photo slot for the frame whose drawable id is passed in
     * frameId, or null for any id outside pss1_1 to pss1_35. Unlike getFramePolygons, this is
     * an instance method because framePoints is an instance field, so it needs the application
     * object and not just the class. The array returned is the stored one, not a copy. Point j
     * pairs with outline j from getFramePolygons. In the first frame, (318, 147) lies inside the
     * first outline, whose x runs from 219 to 397 and y from 27 to 244.
     */
    public final float[][] getFramePoints(int frameId) {

        // Picks the row with one fixed case per id instead of searching frameImageIds, so the
        // cases, frameImageIds and framePoints have to be kept in the same order by hand. Java
        // accepts this switch only because the R.drawable values are compile-time constants. The
        // cases follow frameImageIds in order, from pss1_1 through pss1_35.
        switch(frameId){

            // Each case maps pss1_k to row k - 1: here k is 1 and the row is 0. Adding a frame
            // pss1_36 therefore needs a row at index 35 of framePoints, an outline set at index 35
            // of framePolygons, an entry in frameImageIds and a case in both switches.
            case R.drawable.pss1_1: {
                // Four points for the four slots of the first frame. The second, (152, 310), lies
                // within the second outline, whose corners span x 57 to 249 and y 220 to 411.
                return framePoints[0];
            }

            // pss1_2 becomes row 1. Its first point, (244, 172), pairs with a tilted outline with
            // corners (175, 75), (358, 111), (320, 285) and (128, 247). A slot's shape cannot be
            // rebuilt from its point alone; it comes from getFramePolygons with the same id.
            case R.drawable.pss1_2: {
                // Returns the stored row itself. Writing into it changes the point that later
                // calls through this same instance return.
                return framePoints[1];
            }

            case R.drawable.pss1_3: {
                return framePoints[2];
            }

            case R.drawable.pss1_4: {
                return framePoints[3];
            }

            case R.drawable.pss1_5: {
                return framePoints[4];
            }

            case R.drawable.pss1_6: {
                return framePoints[5];
            }

            case R.drawable.pss1_7: {
                return framePoints[6];
            }

            case R.drawable.pss1_8: {
                return framePoints[7];
            }

            case R.drawable.pss1_9: {
                return framePoints[8];
            }

            case R.drawable.pss1_10: {
                return framePoints[9];
            }

            case R.drawable.pss1_11: {
                return framePoints[10];
            }

            case R.drawable.pss1_12: {
                return framePoints[11];
            }

            // pss1_13 maps to row 12, the first row with five points; rows 0 to 11 hold four each.
            // The number of slots therefore has to come from the length of the result, not from a
            // fixed count.
            case R.drawable.pss1_13: {
                // Five points. The fifth, (484, 396), goes with the five-cornered outline that
                // getFramePolygons lists for this frame as six pairs.
                return framePoints[12];
            }

            case R.drawable.pss1_14: {
                return framePoints[13];
            }

            case R.drawable.pss1_15: {
                return framePoints[14];
            }

            // pss1_16 maps to row 15. Its first point, (136, 144), sits inside the first outline
            // of that frame, whose corners span x 76 to 202 and y 84 to 218.
            case R.drawable.pss1_16: {
                return framePoints[15];
            }

            case R.drawable.pss1_17: {
                return framePoints[16];
            }

            // pss1_18 maps to row 17. Its second point, (143, 490), lies in the second outline of
            // that frame, which runs down to the bottom edge at y 600.
            case R.drawable.pss1_18: {
                return framePoints[17];
            }

            case R.drawable.pss1_19: {
                return framePoints[18];
            }

            case R.drawable.pss1_20: {
                return framePoints[19];
            }

            case R.drawable.pss1_21: {
                return framePoints[20];
            }

            case R.drawable.pss1_22: {
                return framePoints[21];
            }

            case R.drawable.pss1_23: {
                return framePoints[22];
            }

            case R.drawable.pss1_24: {
                return framePoints[23];
            }

            // pss1_25 maps to row 24, the first row with six points; rows 12 to 23 hold five each.
            case R.drawable.pss1_25: {
                return framePoints[24];
            }

            case R.drawable.pss1_26: {
                return framePoints[25];
            }

            case R.drawable.pss1_27: {
                return framePoints[26];
            }

            case R.drawable.pss1_28: {
                return framePoints[27];
            }

            // pss1_29 maps to row 28, the first row with seven points; rows 24 to 27 hold six
            // each.
            case R.drawable.pss1_29: {
                return framePoints[28];
            }

            case R.drawable.pss1_30: {
                return framePoints[29];
            }

            case R.drawable.pss1_31: {
                return framePoints[30];
            }

            case R.drawable.pss1_32: {
                return framePoints[31];
            }

            // pss1_33 maps to row 32, the first row with eight points, the most any frame has.
            // Rows 32, 33 and 34 all hold eight.
            case R.drawable.pss1_33: {
                return framePoints[32];
            }

            case R.drawable.pss1_34: {
                return framePoints[33];
            }

            // pss1_35 maps to row 34, the last index of framePoints. That array holds 35 rows,
            // matching the 35 ids in frameImageIds.
            case R.drawable.pss1_35: {
                return framePoints[34];
            }

        }

        // Reached only when no case matched. The method signals an unknown id with null rather
        // than an exception, so indexing the result without a null check throws a
        // NullPointerException at the caller.
        return null;
    }

    /**
     * Returns the slot outlines of the frame whose drawable id is passed in frameId, or null
     * for any other id. The result is the inner array stored in framePolygons, not a copy, so
     * writing into it changes the outlines that every later caller sees for that frame. Each
     * outline is a list of (x, y) pairs. A four-cornered slot is listed as five pairs, with the
     * last repeating the first: the first slot of pss1_1 runs from (219, 28) around and back to
     * (219, 28). Outlines do not all have four corners. The fifth slot of pss1_13 has five
     * corners, listed as six pairs, so code that walks an outline must use that outline's own
     * length.
     */
    public static float[][][] getFramePolygons(int frameId) {

        // Uses the same id-to-index mapping as getFramePoints. For any of the 35 ids the two
        // results describe the same frame and have the same number of slots, and slot j of one
        // pairs with slot j of the other. A change to one switch needs the same change in the
        // other.
        switch(frameId){

            // pss1_1 becomes index 0, by the same k - 1 rule as getFramePoints.
            case R.drawable.pss1_1: {
                // Four nearly rectangular outlines whose corners are off by a pixel or two. The
                // second runs (57, 220), (249, 221), (247, 411), (57, 410), so none of this
                // frame's slots is an exact axis-aligned box.
                return framePolygons[0];
            }

            // pss1_2 becomes index 1. Its first outline, (175, 75), (358, 111), (320, 285), (128,
            // 247), is tilted. A test for whether a touch lies in a slot must therefore use the
            // whole outline, not just its extreme x and y values.
            case R.drawable.pss1_2: {
                return framePolygons[1];
            }

            case R.drawable.pss1_3: {
                return framePolygons[2];
            }

            case R.drawable.pss1_4: {
                return framePolygons[3];
            }

            case R.drawable.pss1_5: {
                return framePolygons[4];
            }

            case R.drawable.pss1_6: {
                return framePolygons[5];
            }

            case R.drawable.pss1_7: {
                return framePolygons[6];
            }

            case R.drawable.pss1_8: {
                return framePolygons[7];
            }

            case R.drawable.pss1_9: {
                return framePolygons[8];
            }

            // pss1_10 becomes index 9. Its third outline, (107, 298), (339, 299), (340, 452),
            // (107, 554), is an irregular four-sided shape: the right side ends at y 452, while
            // the left side reaches y 554.
            case R.drawable.pss1_10: {
                return framePolygons[9];
            }

            case R.drawable.pss1_11: {
                return framePolygons[10];
            }

            case R.drawable.pss1_12: {
                return framePolygons[11];
            }

            // pss1_13 becomes index 12, the first frame with five outlines. Its first two outlines
            // start at x 0, so those slots sit against the left edge.
            case R.drawable.pss1_13: {
                return framePolygons[12];
            }

            case R.drawable.pss1_14: {
                return framePolygons[13];
            }

            case R.drawable.pss1_15: {
                return framePolygons[14];
            }

            case R.drawable.pss1_16: {
                return framePolygons[15];
            }

            case R.drawable.pss1_17: {
                return framePolygons[16];
            }

            // pss1_18 becomes index 17. Its outlines reach the edges of the coordinate space: the
            // first starts at (0, 0), the second has a corner at (0, 600), and the fourth has one
            // at (600, 0).
            case R.drawable.pss1_18: {
                return framePolygons[17];
            }

            case R.drawable.pss1_19: {
                return framePolygons[18];
            }

            // pss1_20 becomes index 19. Its fifth outline, (353, 453), (445, 250), (596, 336),
            // (578, 585), is turned like a diamond, so its first pair is neither the top nor the
            // leftmost corner.
            case R.drawable.pss1_20: {
                return framePolygons[19];
            }

            case R.drawable.pss1_21: {
                return framePolygons[20];
            }

            case R.drawable.pss1_22: {
                return framePolygons[21];
            }

            case R.drawable.pss1_23: {
                return framePolygons[22];
            }

            case R.drawable.pss1_24: {
                return framePolygons[23];
            }

            // pss1_25 becomes index 24, the first frame with six outlines, matching the six points
            // of row 24 in framePoints.
            case R.drawable.pss1_25: {
                return framePolygons[24];
            }

            case R.drawable.pss1_26: {
                return framePolygons[25];
            }

            case R.drawable.pss1_27: {
                return framePolygons[26];
            }

            case R.drawable.pss1_28: {
                return framePolygons[27];
            }

            // pss1_29 becomes index 28, the first frame with seven outlines.
            case R.drawable.pss1_29: {
                return framePolygons[28];
            }

            case R.drawable.pss1_30: {
                return framePolygons[29];
            }

            case R.drawable.pss1_31: {
                return framePolygons[30];
            }

            case R.drawable.pss1_32: {
                return framePolygons[31];
            }

            // pss1_33 becomes index 32, the first of the last three frames, each with eight
            // outlines.
            case R.drawable.pss1_33: {
                return framePolygons[32];
            }

            case R.drawable.pss1_34: {
                return framePolygons[33];
            }

            // pss1_35 becomes index 34, the last entry of framePolygons. A new frame needs its own
            // case added after this one.
            case R.drawable.pss1_35: {
                // Returns the stored outline set for the last frame. As with every case, the
                // caller receives the shared array, so changes to it are seen by any later call
                // for pss1_35.
                return framePolygons[34];
            }

        }

        // Reached only when no case matched, as in getFramePoints. Callers must check for null
        // before reading an outline.
        return null;
    }

}
