/*
 * Manual test screen: each tap on the write button grows by one the list of avatar image URLs
 * handed to the GroupHead widget, and on creation it reads a text file from the external storage
 * root through ToolFile. The click counter is the only state carried between taps.
 */
package com.gardevo.activity.activity_test;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import com.gardevo.R;
import com.gardevo.application.base.ActivitySubBase;
import com.gardevo.util_ysy.fileutils.ToolFile;
import com.gardevo.widget.GroupHead;

import java.util.ArrayList;
import java.util.List;

public class ActivityTest extends ActivitySubBase {

    private Button btnWrite;
    /**
     * Starts at 1 and is incremented before use, so the first tap already shows two heads.
     */
    private int click = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        btnWrite = findViewById(R.id.btnWrite);

        GroupHead viewById = findViewById(R.id.groupHead);
        // Eleven remote image URLs, declared final so the click listener can read them.
        final List<String> userHead = new ArrayList<>();
        userHead.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3776982967,2302857549&fm=26&gp=0.jpg");
        userHead.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2106929449,141196906&fm=26&gp=0.jpg");
        userHead.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3186443420,774213824&fm=15&gp=0.jpg");
        userHead.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2142515483,1886320748&fm=26&gp=0.jpg");
        userHead.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3555695696,2280484963&fm=26&gp=0.jpg");
        userHead.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1331198045,1290619278&fm=26&gp=0.jpg");
        userHead.add("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3815621998,2099724011&fm=15&gp=0.jpg");
        userHead.add("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1922906317,693875301&fm=26&gp=0.jpg");
        userHead.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2141426227,2521866071&fm=15&gp=0.jpg");
        userHead.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1589654964,2174053665&fm=11&gp=0.jpg");
        userHead.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1733340183,922850621&fm=26&gp=0.jpg");


        btnWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click++;
                List<String> tepList = new ArrayList<>();
                // The i < size check caps the result: the third tap gives click 4 and the first 4
                // URLs, and from the tenth tap on (click 11 and above) every tap yields all 11.
                for (int i = 0; i < click; i++) {
                    if (i < userHead.size()){
                        tepList.add(userHead.get(i));
                    }
                }
                // A fresh list is built and passed on each tap rather than extending the previous
                // one.
                viewById.setHeader(tepList);
            }
        });

        String sdCardRootPath = Environment.getExternalStorageDirectory() +"/store_ino.txt";
        ToolFile.readFormSDcardGBK(sdCardRootPath);
    }
}
