/*
 * Binds AppItem rows into a RecyclerView. Each row shows a title and a Glide-loaded icon, and a
 * tap anywhere on the row animates it and opens the app's store page. Some rows also show banner
 * ads: a counter kept across binds picks which slot shows, and each banner loads only when
 * AdManager recognizes its ad unit id. The adapter keeps the caller's list reference, so the
 * caller must call a notify method after changing that list.
 */
package com.jalrobex.mysong_version.m_main_files;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jalrobex.mysong_version.R;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AdViewHolder>{
    private ArrayList<AppItem> apps;
    private Context context;

    public AppsAdapter(Context context, ArrayList<AppItem> items){
        this.apps=items;
        this.context=context;
    }
    /**
     * A null context gives false. On API 17 and up, an Activity that is finishing or destroyed
     * gives false, while below 17 any Activity passes. Any non-Activity context gives true.
     */
    public static boolean isContextAlive(Context context){
        if(context==null){
            return false;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= 17) {
                if( activity.isDestroyed() || activity.isFinishing()){
                    return false;
                }
            }
        }


        return true;

    }
    /**
     * Skips the load when the context is gone, since Glide rejects a destroyed Activity. The catch
     * absorbs that IllegalArgumentException if the Activity dies between the check and the call.
     */
    private void  loadImage(ImageView imageView, String Url){
        try{

            if(isContextAlive(context)==false){
                return;
            }

            DrawableTypeRequest<String> request = Glide.with(context).load(Url);
            request.placeholder(R.drawable.logo);
            request.error(R.drawable.logo);
            // Requests a 480 by 480 size and caches both the source and the resized image on disk.
            // The logo shows while the image loads and if the load fails.
            request.override(480,480);
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.diskCacheStrategy(DiskCacheStrategy.ALL);

            request.into(imageView);
        }catch (java.lang.IllegalArgumentException  ex){
        }
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }
    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mmohammednew_row_ads_view_pager, parent, false);

        final AdViewHolder holder = new AdViewHolder(view);

        // This listener does nothing; onBindViewHolder sets the real listener on itemView at every
        // bind.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return holder;
    }
    /**
     * Builds a default request and loads only when the view's ad unit id is in AdManager's list.
     * Otherwise the banner stays visible but empty.
     */
    void loadAd(AdView adView){
        AdRequest adRequest  = new  AdRequest.Builder().build();
        if(AdManager.isKnownAdUnit(adView.getAdUnitId()))
            adView.loadAd(adRequest);
    }

    /**
     * Picks the extra ad slot, cycling from 1 to 4 on each bind of a row at a multiple of four. It
     * counts binds, not positions, so scrolling back and rebinding the same row can choose a
     * different slot.
     */
    int adCounter =1;

    @Override
    public void onBindViewHolder(final AdViewHolder holder, final int position) {

        holder.title.setText(apps.get(position).getTitle());

        loadImage(holder.image,apps.get(position).getIconUrl());

        // The listener captures position at bind time and reads apps at that index when it is
        // tapped.
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AdManager.loadMilkshakeAnimation(context);
                animation.setInterpolator(AdManager.bounceInterpolator);
                v.startAnimation(animation);

                try {
                    // Tries the Play Store app first. If no activity handles the market scheme, it
                    // falls back to the web page for the same package id.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + apps.get(position).getPackageId())));
                } catch (ActivityNotFoundException anfe) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(position).getPackageId())));
                }


            }
        };
        //Hide Ads: a recycled row may have shown any of its slots
        holder.rowAd.setVisibility(View.GONE);
        holder.firstAd.setVisibility(View.GONE);
        holder.secondAd.setVisibility(View.GONE);
        holder.thirdAd.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(listener);
        holder.image.setOnClickListener(listener);
        holder.title.setOnClickListener(listener);
        holder.details.setOnClickListener(listener);

        // Rows at positions 4, 8, 12 and so on get ads, and position 0 is excluded by the
        // position>1 test. On first binds in order, position 4 shows rowAd only, 8 shows rowAd and
        // firstAd, 12 shows rowAd and secondAd, and 16 shows rowAd and thirdAd, after which the
        // counter restarts at 1.
        if(position>1){
            if(position % 4 == 0)
            {
                holder.rowAd.setVisibility(View.VISIBLE);
                loadAd(holder.rowAd);

                if(adCounter==1)
                {


                    holder.rowAd.setVisibility(View.VISIBLE);
                    loadAd(holder.rowAd);

                    Log.e("Add_index=",""+adCounter);
                    adCounter++;
                }else
                    if(adCounter==2)
                    {



                        holder.firstAd.setVisibility(View.VISIBLE);
                        loadAd(holder.firstAd);

                        Log.e("Add_index=",""+adCounter);
                        adCounter++;
                    }else if(adCounter==3)
                    {
                        holder.secondAd.setVisibility(View.VISIBLE);
                        loadAd(holder.secondAd);

                        Log.e("Add_index=",""+adCounter);
                        adCounter=adCounter+1;
                    }else if(adCounter==4)
                    {
                        holder.thirdAd.setVisibility(View.VISIBLE);
                        loadAd(holder.thirdAd);

                        Log.e("Add_index=",""+adCounter);
                        adCounter=1;
                    }

            }
        }


    }
    /**
     * Looks up each view once when the holder is created, so every later bind reuses these
     * references.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        public  AdView firstAd;
        public  AdView secondAd;
        public  AdView thirdAd;

        public  AdView rowAd;
        ImageView image;
        TextView title;
        TextView details;

        public AdViewHolder(View v) {
            super(v);

            firstAd =v.findViewById(R.id.adView1_apps);
            secondAd =v.findViewById(R.id.adView2_apps);
            thirdAd =v.findViewById(R.id.adView3_apps);

            image =v.findViewById(R.id.img_ads_in_row);
            rowAd =v.findViewById(R.id.ads_in_adapter_apps);

            title =v.findViewById(R.id.title_ads_in_row);
            details =v.findViewById(R.id.details_ads_in_row);


        }
    }

}
