/*
 * Holds a single static table of 35 frame drawable ids. An entry's position is its index, so
 * inserting or reordering entries changes which drawable each later index gives.
 */
package com.ralvilia.collage.ralvilia.frame;

/**
 * Holds only static data, so the table is read without creating an instance.
 */
public class FrameDrawableIds {

	/**
	 * The frame drawables, pss1_1 to pss1_35, in the order the frame chooser shows them.
	 */
	public static final int[] frameDrawableIds = {

		R.drawable.pss1_1,
		R.drawable.pss1_2,
		R.drawable.pss1_3,
		R.drawable.pss1_4,
		R.drawable.pss1_5,
		R.drawable.pss1_6,
		R.drawable.pss1_7,
		R.drawable.pss1_8,
		R.drawable.pss1_9,

		R.drawable.pss1_10,
		R.drawable.pss1_11,
		R.drawable.pss1_12,
		R.drawable.pss1_13,
		R.drawable.pss1_14,
		R.drawable.pss1_15,
		R.drawable.pss1_16,
		R.drawable.pss1_17,
		R.drawable.pss1_18,
		R.drawable.pss1_19,
		R.drawable.pss1_20,
		R.drawable.pss1_21,
		R.drawable.pss1_22,
		R.drawable.pss1_23,
		R.drawable.pss1_24,
		R.drawable.pss1_25,
		R.drawable.pss1_26,
		R.drawable.pss1_27,
		R.drawable.pss1_28,
		R.drawable.pss1_29,
		R.drawable.pss1_30,
		R.drawable.pss1_31,
		R.drawable.pss1_32,
		R.drawable.pss1_33,
		R.drawable.pss1_34,
		R.drawable.pss1_35
	};
	
}
