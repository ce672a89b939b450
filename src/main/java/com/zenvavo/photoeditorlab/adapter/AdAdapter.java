/*
 * Shows each app map as a plain TextView holding its "name" value, and a tap opens its "link"
 * value as a VIEW intent. The list is kept by reference, so later changes show only after the
 * caller notifies the adapter.
 */
package com.zenvavo.photoeditorlab.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class AdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<HashMap<String, String>> allData;

    public AdAdapter(Context context, ArrayList<HashMap<String, String>> allData) {
        this.context=context;
        this.allData=allData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is a bare TextView with no layout or styling; the anonymous subclass is needed
        // because ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(context)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A missing key gives null, so an entry without "name" shows empty text, as the test's {}
        // entry does.
        final HashMap<String, String> app=allData.get(position);
        ((TextView) holder.itemView).setText(app.get("name"));
        // The listener is replaced on every bind, so a recycled view always opens the link of the
        // row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(app.get("link"))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return allData.size();
    }
}
