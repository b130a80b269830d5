/*
 * Shows a swipeable series of captioned images, picked by the integer "id" extra of the launching
 * intent, with the window title taken from the "title" extra. onCreate loads a banner ad, fills
 * img_res with gallery entries for id 1, 2 or 3, and hands that list to slide_adapter. The
 * ViewPager then asks the adapter for page views. The adapter inflates one swipe_layout per
 * position and returns that view as the page key, which isViewFromObject and destroyItem later
 * compare and remove.
 */
package com.dorrolor.sciencebem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class SlideActivity extends AppCompatActivity {

    ViewPager viewPager;
    slide_adapter adapter;
    ArrayList<gallery> img_res;
    public AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide);

        // The ads SDK is initialized before the first ad request is built and loaded on the next
        // lines.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        mAdView = findViewById(R.id.adViews);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        viewPager = findViewById(R.id.viewpager);
        Intent intent = getIntent();
        // A missing "id" extra yields 0, which matches none of the branches below.
        int id = intent.getIntExtra("id", 0);
        setTitle(intent.getStringExtra("title"));



        // Each branch replaces img_res with a new list. The caption text "k/n" is written by hand,
        // so adding or removing an entry means renumbering every caption in that branch.
        if (id==1) {
            img_res=new ArrayList<>();
            img_res.add(new gallery("1/6", R.drawable.resume1_1));
            img_res.add(new gallery("2/6", R.drawable.resume1_2));
            img_res.add(new gallery("3/6", R.drawable.resume2_1));
            img_res.add(new gallery("4/6", R.drawable.resume2_2));
            img_res.add(new gallery("5/6", R.drawable.resume3_1));
            img_res.add(new gallery("6/6", R.drawable.resume3_2));
        }

        // Captions add a group label after the position, for example "4/30 موضوع 2" for the first
        // image of group 2. The drawables follow the same epreuveN_M grouping.
        if (id==2) {
            img_res=new ArrayList<>();
            img_res.add(new gallery("1/30 موضوع 1", R.drawable.sciences_epreuve1_1));
            img_res.add(new gallery("2/30 موضوع 1", R.drawable.sciences_epreuve1_2));
            img_res.add(new gallery("3/30 موضوع 1", R.drawable.sciences_epreuve1_3));
            img_res.add(new gallery("4/30 موضوع 2", R.drawable.sciences_epreuve2_1));
            img_res.add(new gallery("5/30 موضوع 2", R.drawable.sciences_epreuve2_2));
            img_res.add(new gallery("6/30 موضوع 2", R.drawable.sciences_epreuve2_4));
            img_res.add(new gallery("7/30 موضوع 3", R.drawable.sciences_epreuve3_1));
            img_res.add(new gallery("8/30 موضوع 3", R.drawable.sciences_epreuve3_2));
            img_res.add(new gallery("9/30 موضوع 3", R.drawable.sciences_epreuve3_3));
            img_res.add(new gallery("10/30 موضوع 4", R.drawable.sciences_epreuve4_1));
            img_res.add(new gallery("11/30 موضوع 4", R.drawable.sciences_epreuve4_2));
            img_res.add(new gallery("12/30 موضوع 4", R.drawable.sciences_epreuve4_3));
            img_res.add(new gallery("13/30 موضوع 4", R.drawable.sciences_epreuve4_4));
            img_res.add(new gallery("14/30 موضوع 5", R.drawable.sciences_epreuve5_1));
            img_res.add(new gallery("15/30 موضوع 5", R.drawable.sciences_epreuve5_2));
            img_res.add(new gallery("16/30 موضوع 5", R.drawable.sciences_epreuve5_3));
            img_res.add(new gallery("17/30 موضوع 5", R.drawable.sciences_epreuve5_4));
            img_res.add(new gallery("18/30 موضوع 5", R.drawable.sciences_epreuve5_5));
            img_res.add(new gallery("19/30 موضوع 5", R.drawable.sciences_epreuve5_6));
            img_res.add(new gallery("20/30 موضوع 6", R.drawable.sciences_epreuve6_1));
            img_res.add(new gallery("21/30 موضوع 6", R.drawable.sciences_epreuve6_2));
            img_res.add(new gallery("22/30 موضوع 6", R.drawable.sciences_epreuve6_3));
            img_res.add(new gallery("23/30 موضوع 7", R.drawable.sciences_epreuve7_1));
            img_res.add(new gallery("24/30 موضوع 7", R.drawable.sciences_epreuve7_2));
            img_res.add(new gallery("25/30 موضوع 7", R.drawable.sciences_epreuve7_3));
            img_res.add(new gallery("26/30 موضوع 7", R.drawable.sciences_epreuve7_4));
            img_res.add(new gallery("27/30 موضوع 8", R.drawable.sciences_epreuve8_1));
            img_res.add(new gallery("28/30 موضوع 8", R.drawable.sciences_epreuve8_2));
            img_res.add(new gallery("29/30 موضوع 9", R.drawable.sciences_epreuve9_1));
            img_res.add(new gallery("30/30 موضوع 9", R.drawable.sciences_epreuve9_2));
        }

        // Only ids 1, 2 and 3 build a list. Any other id leaves img_res as it was, which is null
        // on a fresh activity.
        if (id==3) {
            img_res=new ArrayList<>();
            img_res.add(new gallery("1/2", R.drawable.exp_1));
            img_res.add(new gallery("2/2", R.drawable.exp_2));
        }


        // The adapter keeps this same list reference, so its page count is the number of entries
        // added above.
        adapter = new slide_adapter(img_res);
        viewPager.setAdapter(adapter);
    }

    /**
     * Pairs a caption string with a drawable resource id. One instance describes one page.
     */
    public class gallery {
        public String name;
        public int image;

        public gallery(String name, int image) {
            this.name=name;
            this.image=image;
        }
    }

    public class slide_adapter extends PagerAdapter {

        private LayoutInflater layoutInflater;
        /**
         * This initial empty list is always replaced by the constructor argument.
         */
        ArrayList<gallery> img_res = new ArrayList<>();

        public slide_adapter(ArrayList<gallery> img_res) {
            this.img_res = img_res;
        }

        @Override
        public int getCount() {
            return img_res.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==(RelativeLayout)object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = getLayoutInflater();
            // Inflates with attachToRoot false, so the view is added to the container explicitly
            // below and then returned as the page key.
            View view = layoutInflater.inflate(R.layout.swipe_layout, container, false);
            TouchImageView imageView = view.findViewById(R.id.image);
            TextView caption = view.findViewById(R.id.textid);
            // The position indexes img_res directly. The pager only asks for positions 0 to
            // getCount()-1.
            imageView.setImageResource(img_res.get(position).image);
            caption.setText(img_res.get(position).name);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the exact view that instantiateItem added for this position.
            container.removeView((RelativeLayout)object);
        }
    }

}
