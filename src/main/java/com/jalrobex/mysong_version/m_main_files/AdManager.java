/*
 * Holds static state shared across screens: the song list and selection, one MediaPlayer, two
 * counters, the AppItem list that the apps screen restores on a search reset, and a spring
 * interpolator. Its helpers load the milkshake animation, keep a lazily filled list of ad unit ids
 * that AppsAdapter checks before loading any banner, and tear down the shared player. Nothing here
 * is synchronized, and every field is public and static except the id list.
 */
package com.jalrobex.mysong_version.m_main_files;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalrobex.mysong_version.R;
import com.jalrobex.mysong_version.m_sup_files.Song;

import java.util.ArrayList;

public class AdManager {
    public static int selectedIndex = -1;
    public static Song currentItem =new Song();
    public static ArrayList<Song> items =new ArrayList<>();
    public static MediaPlayer player =new MediaPlayer();

    public static int loadedCount ;
    public static int visibleCount ;

    /**
     * Empty until the first isKnownAdUnit call fills it. Only loadAdUnitIds adds to it, and
     * nothing removes entries.
     */
    private static ArrayList<String> adUnitIds = new ArrayList<>();
    public  static  ArrayList<AppItem>apps=new ArrayList<>();

    /**
     * Every AppsAdapter row click uses this as the interpolator for the milkshake animation.
     */
    public static SpringInterpolator bounceInterpolator = new SpringInterpolator(0.2,10);

    @SuppressLint("ResourceType")
    public static Animation loadMilkshakeAnimation(Context ctx){
        // Each call loads a new Animation instance, so rows animating at the same time don't share
        // timing state.
        Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.milkshake);
        return anim;
    }


    /**
     * Appends 42 ids in total: two sample ones and forty numbered ones. It doesn't clear the list
     * first, so a second call would add every id again, though contains would still give the same
     * answers.
     */
    public static void loadAdUnitIds(){
        // Google's public sample ad unit ids
        adUnitIds.add("ca-app-pub-3940256099942544/6300978111");
        adUnitIds.add("ca-app-pub-3940256099942544/1033173712");

        adUnitIds.add("YOUR_AD_UNIT_ID_01");
        adUnitIds.add("YOUR_AD_UNIT_ID_02");


        adUnitIds.add("YOUR_AD_UNIT_ID_03");
        adUnitIds.add("YOUR_AD_UNIT_ID_04");

        adUnitIds.add("YOUR_AD_UNIT_ID_05");
        adUnitIds.add("YOUR_AD_UNIT_ID_06");

        adUnitIds.add("YOUR_AD_UNIT_ID_07");
        adUnitIds.add("YOUR_AD_UNIT_ID_08");

        adUnitIds.add("YOUR_AD_UNIT_ID_09");
        adUnitIds.add("YOUR_AD_UNIT_ID_10");
        adUnitIds.add("YOUR_AD_UNIT_ID_11");
        adUnitIds.add("YOUR_AD_UNIT_ID_12");
        adUnitIds.add("YOUR_AD_UNIT_ID_13");
        adUnitIds.add("YOUR_AD_UNIT_ID_14");
        adUnitIds.add("YOUR_AD_UNIT_ID_15");
        adUnitIds.add("YOUR_AD_UNIT_ID_16");
        adUnitIds.add("YOUR_AD_UNIT_ID_17");
        adUnitIds.add("YOUR_AD_UNIT_ID_18");
        adUnitIds.add("YOUR_AD_UNIT_ID_19");
        adUnitIds.add("YOUR_AD_UNIT_ID_20");

        adUnitIds.add("YOUR_AD_UNIT_ID_21");
        adUnitIds.add("YOUR_AD_UNIT_ID_22");
        adUnitIds.add("YOUR_AD_UNIT_ID_23");
        adUnitIds.add("YOUR_AD_UNIT_ID_24");
        adUnitIds.add("YOUR_AD_UNIT_ID_25");
        adUnitIds.add("YOUR_AD_UNIT_ID_26");


        adUnitIds.add("YOUR_AD_UNIT_ID_27");
        adUnitIds.add("YOUR_AD_UNIT_ID_28");
        adUnitIds.add("YOUR_AD_UNIT_ID_29");
        adUnitIds.add("YOUR_AD_UNIT_ID_30");
        adUnitIds.add("YOUR_AD_UNIT_ID_31");
        adUnitIds.add("YOUR_AD_UNIT_ID_32");
        adUnitIds.add("YOUR_AD_UNIT_ID_33");
        adUnitIds.add("YOUR_AD_UNIT_ID_34");
        adUnitIds.add("YOUR_AD_UNIT_ID_35");
        adUnitIds.add("YOUR_AD_UNIT_ID_36");
        adUnitIds.add("YOUR_AD_UNIT_ID_37");
        adUnitIds.add("YOUR_AD_UNIT_ID_38");

        adUnitIds.add("YOUR_AD_UNIT_ID_39");
        adUnitIds.add("YOUR_AD_UNIT_ID_40");

    }

    /**
     * Fills the list on first use, and only when it is empty. Matching is exact and case-sensitive
     * through String.equals. A null id returns false because no null entry is ever added.
     */
    public static boolean isKnownAdUnit(String adUnitId )  {
        if(adUnitIds.size()==0){
            loadAdUnitIds();
        }

        if(adUnitIds.contains(adUnitId)){
            return true;
        }

        return  false;
    }

    /**
     * After this runs, player is null, so any later use of AdManager.player throws unless a new
     * MediaPlayer is assigned first. A player that can't pause or stop, being idle or stopped, is
     * still reset and released; other exceptions are swallowed and leave player unchanged.
     */
    public static void releasePlayer(){
        // If player is already null, player.pause() throws NullPointerException. The inner catch
        // doesn't take it but the outer one does, so a second call does nothing.
        try {
            try {
                player.pause();
                player.stop();
            } catch (IllegalStateException ex) {
            }
            player.reset();
            player.release();
            player=null;
        }catch (Exception ex){

        }
    }
}
