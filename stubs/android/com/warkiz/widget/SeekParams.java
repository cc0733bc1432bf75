// Stand-in for the seeking state of IndicatorSeekBar (com.warkiz.widget), which no registry serves.
package com.warkiz.widget;

/**
 * The library's SeekParams also carries fields such as progressFloat and tickText.
 */
public class SeekParams {

    public int progress;
    public boolean fromUser;
}
