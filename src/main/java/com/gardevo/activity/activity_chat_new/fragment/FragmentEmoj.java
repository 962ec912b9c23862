/*
 * Fills a grid with every emoji listed in EmojiUtil and turns taps into EventChatItem events on
 * the default EventBus. onCreateView only finds the views, and onActivityCreated then builds the
 * list, attaches MyadapterEmoj and registers the listeners, so the views must exist before that
 * second step runs. Tapping an emoji posts a type 1 event whose result is the emoji key with an
 * image span over it. The remove button posts a type 0 event with no result.
 */
package com.gardevo.activity.activity_chat_new.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.gardevo.R;
import com.gardevo.activity.activity_chat_new.adapter.MyadapterEmoj;
import com.gardevo.activity.activity_chat_new.chat_utils.LocalExpressionBean;
import com.gardevo.util_ysy.EmojiUtil;
import com.gardevo.util_ysy.eventbus.EventChatItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentEmoj extends FragmentChat {
    private GridView gridView;
    private ImageView removeEmoj;
    /**
     * Shared by the adapter and the click listener, so grid positions map directly to indexes in
     * this list.
     */
    protected List<LocalExpressionBean> listData = new ArrayList<LocalExpressionBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_chat_emoj,null);
        gridView=(GridView)view.findViewById(R.id.gridView);
        removeEmoj=view.findViewById(R.id.removeEmoj);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //表情数量是否为8的倍数
        boolean bool = EmojiUtil.emojiName.length % 8 == 0;
        // The field outlives the view, so clearing stops a second onActivityCreated call from
        // appending a duplicate set.
        listData.clear();

        for (int i=0;i<EmojiUtil.emojiName.length;i++){
            // Example: with 16 names, bool is true and a blank bean is added at i=15, giving 17
            // items with the last emoji at position 16; with 15 names, no blank is added.
            if (i==EmojiUtil.emojiName.length-1){
                //数量是8的倍数时  在最后一个表情前插入空白项
                if (bool){
                    LocalExpressionBean bean = new LocalExpressionBean();
                    // An empty key makes the click listener ignore this cell.
                    bean.key="";
                    bean.resId=0;
                    listData.add(bean);
                }
            }

            LocalExpressionBean bean = new LocalExpressionBean();
            bean.key=EmojiUtil.emojiName[i];
            bean.resId=EmojiUtil.emojiDrawableId[i];
            listData.add(bean);
        }

        gridView.setAdapter(new MyadapterEmoj(listData));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                LocalExpressionBean bean=listData.get(position);
                String key=bean.key;
                if (!TextUtils.isEmpty(key)){
                    // Reads the bitmap already shown in the tapped cell instead of loading resId
                    // again.
                    ImageView imageViewEmoj = view.findViewById(R.id.imageViewEmoj);

                    SpannableString spannableString = new SpannableString(key);

                    // The cell's drawable must be a BitmapDrawable for this cast to succeed.
                    BitmapDrawable bitmapDrawable= (BitmapDrawable) imageViewEmoj.getDrawable();
                    Bitmap bitmapOld = bitmapDrawable.getBitmap();
                    if (bitmapOld!=null){
                        Bitmap b = EmojiUtil.bulidBitMap(bitmapOld, 0.74666667f);

                        ImageSpan span = new ImageSpan(getContext(), b);
                        // The span covers the first '[' through the first ']' inclusive, so for
                        // "[smile]" start is 0 and end is 7; the key is expected to contain both
                        // brackets.
                        int start = key.indexOf('[');
                        int end = key.indexOf(']') + 1;

                        spannableString.setSpan(span,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        EventChatItem eventChatItem=new EventChatItem();
                        // Type 1 carries the spannable in result, while the remove button's type 0
                        // event carries none.
                        eventChatItem.type=1;
                        eventChatItem.result=spannableString;
                        EventBus.getDefault().post(eventChatItem);
                    }
                }
            }
        });

        removeEmoj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                EventChatItem eventChatItem= new EventChatItem();
                eventChatItem.type=0;
                EventBus.getDefault().post(eventChatItem);
            }
        });
    }
}
