/*
 * Fills a plain ListView with the titles from the sets string array; tapping a row starts
 * SlideActivity with that title and a set id.
 */
package com.dorrolor.sciencebem;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher: opens the chosen page set in SlideActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] sets = getResources().getStringArray(R.array.sets);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sets));
        list.setOnItemClickListener((parent, view, position, rowId) -> {
            Intent i = new Intent(this, SlideActivity.class);
            // The id is 1-based: the first row, position 0, sends id 1.
            i.putExtra("id", position + 1);
            i.putExtra("title", sets[position]);
            startActivity(i);
        });
        // The ListView is the whole content view, with no layout file.
        setContentView(list);
    }
}
