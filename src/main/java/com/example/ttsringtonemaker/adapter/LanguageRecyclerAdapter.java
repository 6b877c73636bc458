/*
 * Shows a list of languages, each row with its country image and name, and marks the chosen one
 * with a selected image. The choice is kept as a row index under the "selected-key" preference and
 * the language's value under "selected-language"; every bind compares its position with the stored
 * index, so the mark follows the index rather than the language. A tap stores both values and
 * calls notifyDataSetChanged, which rebinds every visible row so the mark moves to the tapped row.
 */
package com.example.ttsringtonemaker.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ttsringtonemaker.utils.PreferenceHelper;
import com.free.god.my.ringtone.maker.pstr.R;

import java.util.List;

public class LanguageRecyclerAdapter extends RecyclerView.Adapter<LanguageRecyclerAdapter.LanguageViewHolder> {

    private List<LanguageData> languagesList;

    public LanguageRecyclerAdapter(List<LanguageData> languagesList) {
        this.languagesList = languagesList;
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_recycler_item, parent, false);

        LanguageViewHolder vh = new LanguageViewHolder(v);

        return vh;

    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        holder.countryPhoto.setImageResource(languagesList.get(position).countryPhotoId);
        holder.langName.setText(languagesList.get(position).langName);
        Log.e("TAG","bind" + position);
        // The stored index is read on every bind with "0" passed as the fallback and parsed as an
        // int; a stored "2" marks the third row.
        if (Integer.parseInt(PreferenceHelper.getValue(holder.context, "selected-key", "0"))==position){
            holder.selectedImage.setVisibility(View.VISIBLE);
            Log.e("TAG","visible" + position);
        }
        else
        {
            // The mark must be hidden explicitly because a recycled holder may still show it from
            // the row it held before; INVISIBLE keeps its space in the layout.
            holder.selectedImage.setVisibility(View.INVISIBLE);
        }
        holder.setClickListener(new LanguageViewHolder.ClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                if (isLongClick) {
                    Log.e("TAG","longclick");
                } else {
                   Log.e("TAG","click");
                   // The index is stored as a string because it is read back as a string and
                   // parsed.
                   PreferenceHelper.setValue(holder.context,"selected-key",""+position);
                    PreferenceHelper.setValue(holder.context,"selected-language",languagesList.get(position).langValue);
                    Log.e("TAG","click"+holder.context);
                    // Rebinding every row is what clears the mark on the previously chosen row.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.languagesList == null ? 0 : this.languagesList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    public static class LanguageViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        CardView cardView;
        TextView langName;
        ImageView countryPhoto;
        ImageView selectedImage;
        public ClickListener clickListener;
        Context context;


        LanguageViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.lang_cardview);
            langName = (TextView) itemView.findViewById(R.id.lang_name);
            countryPhoto = (ImageView) itemView.findViewById(R.id.country_photo);
            selectedImage =(ImageView) itemView.findViewById(R.id.selected_image);
            context = itemView.getContext();
            // The whole row view takes the taps.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);


        }

        public void setClickListener(ClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            clickListener.onClick(v, getAdapterPosition(), false);
        }

        @Override
        public boolean onLongClick(View v) {
            clickListener.onClick(v, getAdapterPosition(), true);
            return true;
        }

        public interface ClickListener {
            void onClick(View view, int position, boolean isLongClick);
        }

    }
}
