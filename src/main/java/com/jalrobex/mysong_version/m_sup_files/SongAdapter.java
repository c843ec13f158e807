/*
 * Binds a list of Song objects to RecyclerView rows, each carrying title, artist, duration, play,
 * like and menu controls plus four banner views. Taps flip a song's liked or playing flag, swap
 * the icon, store the song in AdManager.currentItem and report the position to the
 * PageEventListener, which acts on the change. Binding also styles the playing row. On rows at
 * multiples of four past position 1 it reveals one banner, rotating through them with the adSlot
 * counter, which persists across binds.
 */
package com.jalrobex.mysong_version.m_sup_files;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalrobex.mysong_version.R;
import com.jalrobex.mysong_version.m_main_files.AdManager;
import com.jalrobex.mysong_version.m_main_files.PageEventListener;
import com.skyfishjy.library.RippleBackground;

import io.gresse.hugo.vumeterlibrary.VuMeterView;

import java.util.ArrayList;

public class SongAdapter extends RecyclerView.Adapter<SongAdapter.SongViewHolder> {
    /**
     * The caller's list itself is kept, not a copy, so flag changes made here are visible to
     * whoever passed it in.
     */
    public final ArrayList<Song> songs;
    /**
     * Selects which of the four banner views the next ad row shows, cycling 1, 2, 3, 4, 1. It
     * advances per bind, not per position, so rebinding the same row can show a different banner.
     */
    int adSlot = 1;
    Context context;
    PageEventListener listener;
    /**
     * Appended on every ad bind, so a row bound twice appears twice.
     */
    ArrayList<Integer> adPositions;
    /**
     * Set only by the song-area tap and never cleared in this class; until then binds leave
     * AdManager.selectedIndex alone.
     */
    boolean userStarted;

    public SongAdapter(ArrayList<Song> songs,Context context,PageEventListener listener) {
        this.context = context;
        this.listener = listener;
        this.songs = songs;
        adPositions = new ArrayList<>();
    }



    @Override
    public int getItemCount() {
        // One row per song; banners live inside song rows, so they add no items.
        return songs.size();
    }
    @NonNull
    @Override
    public SongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_list_item, parent, false);
        return new SongViewHolder(view);
    }

    void loadAd(AdView ads){
        AdRequest request = new AdRequest.Builder().build();
        // The request is built every time but only sent when AdManager.isKnownAdUnit accepts the
        // view's ad unit id; otherwise the banner stays unloaded.
        if (AdManager.isKnownAdUnit(ads.getAdUnitId())){
            ads.loadAd(request);
        }
    }



    @Override
    public void onBindViewHolder(@NonNull final SongViewHolder holder, final int position) {
        // Bound holders are not recycled, so the visibility and listeners set below stay with this
        // position's row.
        holder.setIsRecyclable(false);
        Log.e("==","===============================================");
        Log.e("effected_pos=",String.valueOf(position));
        // Only the liked case sets the icon here; the click handler keeps the icon in step when
        // the flag flips.
        if (songs.get(position).isLiked()){
            holder.favButton.setImageResource(R.drawable.fav);
        }

        // Toggles the liked flag of the song at the captured position, swaps the icon to match and
        // tells the listener which way it went.
        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (songs.get(position).isLiked()){
                    holder.favButton.setImageResource(R.drawable.unlike);
                    songs.get(position).setLiked(false);
                    listener.onSongUnliked(position);
                }else {
                    songs.get(position).setLiked(true);
                    holder.favButton.setImageResource(R.drawable.fav);
                    listener.onSongLiked(position);
                }
            }
        });

        // Marks the session as user-started so later binds record selectedIndex. It then toggles
        // playback from holder.currentSong, which is assigned further down before any tap can
        // fire.
        holder.musicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userStarted = true;
                Animation animation = AdManager.loadMilkshakeAnimation(context);
                animation.setInterpolator(AdManager.bounceInterpolator);
                v.startAnimation(animation);
                // The tapped position is stored in AdManager.loadedCount before the play or stop
                // branch runs.
                AdManager.loadedCount = position;
                if (holder.currentSong.isPlaying()){
                    holder.playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.music_icons));
                    songs.get(position).setPlaying(false);
                    AdManager.currentItem = songs.get(position);
                    listener.onSongStop(position);
                }else {
                    holder.playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pausee));
                    songs.get(position).setPlaying(true);
                    AdManager.currentItem = songs.get(position);
                    listener.onSongPlay(position);
               }
                // Rebinds every row, so the styling block below redraws all rows from their
                // playing flags, not just this one.
                notifyDataSetChanged();

            }
        });

        // Playing rows get the pause icon, highlight colour, ripple and visible VU meter. The else
        // branch is the exact complement and resets each of these.
        if(songs.get(position).isPlaying()){
            Log.e("playnow",String.valueOf(position));
            holder.playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pausee));
            holder.titleText.setTextColor(Color.parseColor("#FFB400"));
            holder.rippleBackground.startRippleAnimation();
            holder.vuMeter.setVisibility(View.VISIBLE);
        }else if (!songs.get(position).isPlaying()){
            Log.e("stopnow",String.valueOf(position));
            holder.vuMeter.setVisibility(View.INVISIBLE);
            holder.musicLayout.setBackgroundColor(Color.TRANSPARENT);
            holder.titleText.setTextColor(Color.parseColor("#ffffff"));
            holder.rippleBackground.stopRippleAnimation();
            holder.playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.music_icons));
        }



        Log.e("_last_pos=",String.valueOf(AdManager.selectedIndex));
        holder.inAdapterAdView.setVisibility(View.GONE);
        holder.currentSong = songs.get(position);
        // Strips every digit, then the last dot and what follows it: "01 Song.mp3" becomes "
        // Song.mp" after the digits go, then " Song" once the extension is cut.
        holder.titleText.setText(holder.currentSong.getTitle().replaceAll("[0-9]", "").replaceFirst("[.][^.]+$", ""));
        holder.artistText.setText(holder.currentSong.getArtist());
        // Duration is taken as seconds, so 125 formats as 02:05.
        holder.durationText.setText(DateUtils.formatElapsedTime(holder.currentSong.getDuration()));
        holder.playButton.setImageDrawable(holder.currentSong.isPlaying() ? context.getResources().getDrawable(R.drawable.pausee) : context.getResources().getDrawable(R.drawable.music_icons));
        holder.musicLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so it triggers nothing further.
                return true;
            }
        });
        // Menu taps only animate and hand the position to the listener.
        holder.menuPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AdManager.loadMilkshakeAnimation(context);
                animation.setInterpolator(AdManager.bounceInterpolator);
                view.startAnimation(animation);
                listener.onSongMenu(position);
            }
        });

       // Same toggle as the song-area tap, except that it leaves userStarted unchanged.
       holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AdManager.loadMilkshakeAnimation(context);
                animation.setInterpolator(AdManager.bounceInterpolator);
                view.startAnimation(animation);
                AdManager.loadedCount = position;
                // This path calls notifyItemChanged(position) and does not rebind the whole list, unlike the music
                // layout tap.
                if (holder.currentSong.isPlaying()){
                    holder.playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.music_icons));
                    songs.get(position).setPlaying(false);
                    notifyItemChanged(position);
                    AdManager.currentItem = songs.get(position);
                    listener.onSongStop(position);
                }else {
                    holder.playButton.setImageDrawable(context.getResources().getDrawable(R.drawable.pausee));
                    songs.get(position).setPlaying(true);
                    notifyItemChanged(position);
                    AdManager.currentItem = songs.get(position);
                    listener.onSongPlay(position);
                }
            }
        });

        // every fourth row shows one of the four banner slots in turn
        if (position > 1) {
            // Qualifying positions are 4, 8, 12 and so on. With adSlot starting at 1, the first
            // such bind shows inAdapterAdView, then firstAdView, secondAdView and thirdAdView, and
            // the counter then wraps back to 1.
            if (position % 4 == 0) {
                if (adSlot == 1) {
                    holder.inAdapterAdView.setVisibility(View.VISIBLE);
                    // The other three banners are paused and hidden so only one is visible and
                    // loading in the row.
                    holder.firstAdView.pause();
                    holder.secondAdView.pause();
                    holder.thirdAdView.pause();
                    holder.firstAdView.setVisibility(View.GONE);
                    holder.secondAdView.setVisibility(View.GONE);
                    holder.thirdAdView.setVisibility(View.GONE);
                    loadAd(holder.inAdapterAdView);
                    Log.e("Add_index=", adSlot + ",pos=" + position);
                    adSlot++;
                    adPositions.add(position);
                    // Returning here skips the selectedIndex update at the end, as slots 2 and 3
                    // also do; only slot 4 falls through to it.
                    return;
                } else if (adSlot == 2) {
                    holder.firstAdView.setVisibility(View.VISIBLE);
                    holder.inAdapterAdView.pause();
                    holder.secondAdView.pause();
                    holder.thirdAdView.pause();
                    holder.inAdapterAdView.setVisibility(View.GONE);
                    holder.secondAdView.setVisibility(View.GONE);
                    holder.thirdAdView.setVisibility(View.GONE);
                    loadAd(holder.firstAdView);
                    Log.e("Add_index=", adSlot + ",pos=" + position);
                    adSlot++;
                    adPositions.add(position);
                    return;
                } else if (adSlot == 3) {
                    holder.secondAdView.setVisibility(View.VISIBLE);
                    holder.inAdapterAdView.pause();
                    holder.firstAdView.pause();
                    holder.thirdAdView.pause();
                    holder.inAdapterAdView.setVisibility(View.GONE);
                    holder.firstAdView.setVisibility(View.GONE);
                    holder.thirdAdView.setVisibility(View.GONE);
                    loadAd(holder.secondAdView);
                    Log.e("Add_index=", adSlot + ",pos=" + position);
                    adSlot++;
                    adPositions.add(position);
                    return;
                } else if (adSlot == 4) {
                    holder.thirdAdView.setVisibility(View.VISIBLE);
                    holder.inAdapterAdView.pause();
                    holder.secondAdView.pause();
                    holder.firstAdView.pause();
                    holder.inAdapterAdView.setVisibility(View.GONE);
                    holder.secondAdView.setVisibility(View.GONE);
                    holder.firstAdView.setVisibility(View.GONE);
                    loadAd(holder.thirdAdView);
                    Log.e("Add_index=", adSlot + ",pos=" + position);
                    adPositions.add(position);
                    // Slot 4 resets the counter instead of incrementing it, closing the cycle.
                    adSlot = 1;
                }
            }
        }
        // Records the last bound position that reached this point, and only after a song-area tap.
        if (userStarted){
            AdManager.selectedIndex = position;
            Log.e("final_lastpos=",String.valueOf(position));
        }


    }


    /**
     * Looks up each child view once at creation; binds then reuse these references.
     */
    public static class SongViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final TextView artistText;
        public final TextView durationText;
        public ImageView playButton;
        ImageView menuPlayButton;
        public final View rootView;
        public Song currentSong;
        public LinearLayout musicLayout;
        public AdView inAdapterAdView,firstAdView,secondAdView,thirdAdView;
        RippleBackground rippleBackground;
        VuMeterView vuMeter;
        ImageButton favButton;

        public SongViewHolder(@NonNull View v) {
            super(v);
            rootView = v;
            final ImageView imageView = v.findViewById(R.id.imageView);
            menuPlayButton = v.findViewById(R.id.ib_play_circle_menu);
            vuMeter = v.findViewById(R.id.vumeter);
            favButton = v.findViewById(R.id.ib_fav);
            musicLayout = v.findViewById(R.id.liner_mucis_view);
            inAdapterAdView = v.findViewById(R.id.ads_in_adapter);
            firstAdView = v.findViewById(R.id.adView1);
            secondAdView = v.findViewById(R.id.adView2);
            thirdAdView = v.findViewById(R.id.adView3);
            titleText = v.findViewById(R.id.title);
            artistText = v.findViewById(R.id.artist);
            durationText = v.findViewById(R.id.duration);
            playButton = v.findViewById(R.id.ib_play_circle);
            rippleBackground= v.findViewById(R.id.content);

        }
   }


}
