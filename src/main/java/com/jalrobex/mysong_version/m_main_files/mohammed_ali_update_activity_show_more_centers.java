/*
 * Shows AppItems in a vertical list through AppsAdapter and filters them from a toolbar
 * SearchView. The adapter is bound to centers, which starts as a copy of CategoryData.getItems().
 * Each non-empty query copies AdManager.apps into filteredCenters, and filterCenters then rebuilds
 * centers from it. An empty query or closing the search copies AdManager.apps straight back. The
 * menu callbacks rely on onCreate having already created centers, filteredCenters and the adapter.
 */
package com.jalrobex.mysong_version.m_main_files;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrobex.mysong_version.R;

import java.util.ArrayList;

public class mohammed_ali_update_activity_show_more_centers extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * The adapter's backing list. It is cleared and refilled in place so that the adapter keeps
     * the same reference.
     */
    ArrayList<AppItem> centers;
    AppsAdapter adapter;

    /**
     * A scratch copy of AdManager.apps, taken before each filter, that filterCenters reads from.
     */
    ArrayList<AppItem> filteredCenters;



    /**
     * Called last in onCreate, after the list and the adapter exist; its body is empty.
     */
    void  setupExtras()
    {

    }

    /**
     * Filters by a case-sensitive substring match on the title. The adapter is notified even when
     * nothing matches, so no row stays on screen that the list no longer holds.
     */
    void  filterCenters(String filter)
    {
        // When the source list is empty, centers and the screen stay as they were. Example: with
        // titles Music Box and music mix and the filter Music, only Music Box is kept.
        if(filteredCenters.size()>0)
        {
            centers.clear();


            for (AppItem center : filteredCenters) {
                if(center.getTitle().contains(filter)){
                    centers.add(center);
                }
            }

            adapter.notifyDataSetChanged();
        }
    }


    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mor_center_activity);
        Toolbar toolbar =     findViewById(R.id.toolbar_mor_center);
        this.setSupportActionBar(toolbar);


        TextView textView =findViewById(R.id.text2);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The click listener opens the same policy URL, and LinkMovementMethod makes any links
        // inside the text itself tappable.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_url))));

                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_url))));
                }
            }
        });





        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        this.getSupportActionBar().setTitle(getString(R.string.list_of_apps));

        centers=new ArrayList<>();
        // Copies the elements, so clearing centers later doesn't touch the list that CategoryData
        // returns.
        centers.addAll(CategoryData.getItems());

        filteredCenters =new ArrayList<>();


        // The adapter gets centers, the list the search filters, so each search changes the rows
        // the adapter shows.
        adapter =new AppsAdapter(this, centers);
        recyclerView =findViewById(R.id.recycle_more_sections);

        recyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound, so scrolling back to them skips a rebind. This
        // also limits how often AppsAdapter's ad counter advances.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager( layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        setupExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_more_centers, menu);

        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search_in_centers)
                .getActionView();

        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(this.getComponentName()));

        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(this.getComponentName()));

        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing the search resets the list to AdManager.apps, the full list that
                // CategoryData fills.
                centers.clear();
                centers.addAll(AdManager.apps);


                adapter.notifyDataSetChanged();

                // Returning false lets the SearchView run its default close, which clears and
                // collapses the field.
                return false;
            }
        });

        searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default action; the list
                // already updates on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                // An empty query restores the full list. Any other query filters the full list, so
                // deleting a letter widens the result again.
                if (newText.equals("")) {
                    centers.clear();
                    centers.addAll(AdManager.apps);
                    adapter.notifyDataSetChanged();

                } else {
                    filteredCenters.clear();

                    filteredCenters.addAll(AdManager.apps);


                    filterCenters(newText);


                }

                return false;
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        item.getItemId();

        return super.onOptionsItemSelected(item);
    }
}
