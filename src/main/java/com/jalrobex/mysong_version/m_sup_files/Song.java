/*
 * Track record whose id, title, artist and duration are set at construction, while liked and
 * playing are flipped by the list adapter and read when rows are drawn.
 */
package com.jalrobex.mysong_version.m_sup_files;

public class Song {
    public int trackId;
    private String title;
    private String artist;
    /**
     * Read as seconds, since the adapter formats it with DateUtils.formatElapsedTime.
     */
    private long duration;
    private boolean playing,liked;

    /**
     * Leaves title and artist null and both flags false.
     */
    public Song(){

    }

    /**
     * The image argument is ignored.
     */
    public Song(int trackId,int image, String title, String artist, long duration) {
        this.title = title;
        this.artist = artist;
        this.duration = duration;
        this.trackId = trackId;
    }

    public String getArtist() {
        return artist;
    }

    public void setLiked(boolean liked){
        this.liked = liked;
    }

    public long getDuration() {
        return duration;
    }

    public void setPlaying(boolean playing){
        this.playing = playing;
    }

    public int getTrackId() {
        return trackId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isLiked(){
        return liked;
    }

    public boolean isPlaying() {
        return playing;
    }

}
