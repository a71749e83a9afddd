/*
 * Shows one page of a bullet-item ViewPager. newInstance packs the Book, position, total and
 * maxText into arguments under fixed keys, onCreate unpacks them, and onCreateView fills the
 * title, info text, max text and a position indicator. The previous and next buttons move the
 * parent pager by one page relative to this page's position.
 */
package com.garvirio.articlesmodule.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.document.Book;

import res.Ids;
import res.Layouts;
import res.Strings;

public class BulletItemFragment extends Fragment {

    private Book item;
    private int position;
    private int total;
    private String maxText;

    /**
     * On the first page this asks for -1, which ViewPager clamps to 0, and goNext likewise clamps
     * past the last page.
     */
    private void goPrevious(ViewPager pager, View view) {
        pager.setCurrentItem(position - 1, true);
    }

    private void goNext(ViewPager pager, View view) {
        pager.setCurrentItem(position + 1, true);
    }

    /**
     * Keys must match those read back in onCreate, or the fields keep their defaults.
     */
    public static BulletItemFragment newInstance(Book item,
                                                 int position,
                                                 int total,
                                                 String maxText) {
        BulletItemFragment fragment = new BulletItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("Current complete content for bullet items type", item);
        args.putInt("Current position items type", position);
        args.putString("Max text that will be dispmayed in bullet items type", maxText);
        args.putInt("Total number of bullet items", total);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            item = (Book) getArguments().getSerializable("Current complete content for bullet items type");
            position = getArguments().getInt("Current position items type");
            total = getArguments().getInt("Total number of bullet items");
            maxText = getArguments().getString("Max text that will be dispmayed in bullet items type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.bulletItemFragment, container, false);
        TextView title = view.findViewById(Ids.bulletTitle);
        TextView maxTextView = view.findViewById(Ids.maxText);
        TextView infoText = view.findViewById(Ids.bulletInfo);
        TextView bulletIndicator = view.findViewById(Ids.bulletIndicator);

        ImageView preBtn = view.findViewById(Ids.previousButton);
        ImageView nxtBtn = view.findViewById(Ids.nextButton);

        // The container is cast directly to ViewPager, so this fragment must be added by a pager
        // adapter such as BulletItemAdapter.
        ViewPager listPager = (ViewPager) container;
        // Every page shows the same value supplied by the adapter.
        maxTextView.setText(maxText);
        infoText.setText(item.getInfo().getAnnotation());
        title.setText(item.getFirstPage().getMeta().getText());
        // Formats Strings.bulletPosition with the 1-based position and the total, for example
        // position 0 of 3 passes 1 and 3.
        bulletIndicator.setText(getResources().getString(Strings.bulletPosition,
                position + 1, total));

        preBtn.setOnClickListener(v -> goPrevious(listPager, v));
        nxtBtn.setOnClickListener(v -> goNext(listPager, v));

        return view;
    }
}
