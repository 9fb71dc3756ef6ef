package com.prinovia.celebritystickers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.prinovia.celebritystickers.stickermaker.NewStickerPackNameActivity;

/** The launcher: the store's list of packs, and the way to make a pack. */
public class MainActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StickerPacksFragment reads the packs from its host's intent.
        getIntent().putParcelableArrayListExtra("sticker_pack_list", StickerContentProvider.loadStorePacks(this));
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        findViewById(R.id.create_pack_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NewStickerPackNameActivity.class));
            }
        });
    }
}
