/*
 * Shows contest categories as tappable chips, at most seven of them: when there are more than six
 * categories, the seventh chip reads "+N" and opens a dialog that lists every category. Tapping a
 * named chip, or confirming a pick in the dialog, starts AllChallengesActivity with the category
 * id in the "catid" int extra. The inner dialog adapter flags one category as selected on the same
 * list objects and writes its id into the outer selectedCatId field, which the dialog's OK button
 * checks. totalList is refreshed in getItemCount, and the "+N" label is computed from it.
 */
package com.selnerel.mysure11.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetor.chiprecyclerviewlibrary.ChipRecyclerView;
import com.selnerel.mysure11.Activity.AllChallengesActivity;
import com.selnerel.mysure11.Extras.AppUtils;
import com.selnerel.mysure11.GetSet.contestCategoriesGetSet;
import com.selnerel.mysure11.R;

import java.util.ArrayList;

public class ChallengeCategoryAdapter extends RecyclerView.Adapter<ChallengeCategoryAdapter.MyViewHolder> {

    Context context;
    /**
     * The same list is handed to the dialog adapter, so selection flags set there end up on these
     * objects.
     */
    ArrayList<contestCategoriesGetSet> list;
    /**
     * Category id picked in the dialog. 0 means nothing picked yet, so the OK button refuses to
     * continue while it is still 0.
     */
    int selectedCatId = 0;

    public ChallengeCategoryAdapter(Context context, ArrayList<contestCategoriesGetSet> list) {
        this.context = context;
        this.list = list;
    }

    RecyclerView ll;
    /**
     * Set to list.size() on each getItemCount call. The overflow chip subtracts 6 from it, so 10
     * categories give "+4", which covers the entries at indexes 6 to 9 that get no chip of their
     * own.
     */
    int totalList;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.contest_filter_text_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // A recycled overflow chip gets the plain styling back first.
        holder.contestText.setTextColor(holder.textColors);
        holder.contestText.setBackgroundTintList(null);

        // The overflow chip only appears when there are more than six categories. With exactly
        // six, all six are shown by name.
        if (list.size() > 6) {
            // The seventh chip shows how many more categories exist and opens the full list
            if (position == 6) {
                holder.contestText.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.contestText.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
                holder.contestText.setText("+" + (totalList - 6));
            } else {
                // Prefixing "" makes a null name show as the text "null" instead of failing in
                // setText.
                holder.contestText.setText("" + list.get(position).getCatname());
            }
        } else {
            holder.contestText.setText("" + list.get(position).getCatname());
        }
        // The listener captures the position at bind time and repeats the same six-item test, so
        // the tap target matches the chip that was drawn.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (list.size() > 6) {
                    if (position == 6) {
                        // The full list goes to the dialog, so it also offers the six categories
                        // that already have chips.
                        openPopup(list);
                    } else {
                        // The catid string must parse as an int; Integer.parseInt throws
                        // otherwise.
                        sendData(Integer.parseInt(list.get(position).getCatid()));
                    }
                } else {
                    sendData(Integer.parseInt(list.get(position).getCatid()));
                }
            }
        });
    }

    /**
     * Caps the count: 3 categories give 3, 6 give 6, and 7 or more give 7 (six names plus the
     * overflow chip).
     */
    @Override
    public int getItemCount() {
        totalList = list.size();
        Log.d("totalList--",String.valueOf(totalList));
        return list.size() > 6 ? 7 : list.size();
    }

    /**
     * textColors is read once, when the view is created, so onBindViewHolder can restore the
     * layout's default text colors on a chip that previously served as the "+N" chip.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contestText;
        ColorStateList textColors;

        MyViewHolder(View itemView) {
            super(itemView);
            contestText = itemView.findViewById(R.id.contestText);
            textColors = contestText.getTextColors();

        }
    }

    private void sendData(int catId) {
        Intent intent = new Intent(context, AllChallengesActivity.class);
        intent.putExtra("catid",catId);
        context.startActivity(intent);
    }

    /**
     * The context must be an Activity because of the cast below. Because the dialog is not
     * cancelable, only the clear and okays buttons close it. The transparent window background
     * lets the layout's own shape show.
     */
    public void openPopup(ArrayList<contestCategoriesGetSet> list) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.contest_filter_layout, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();

        ChipRecyclerView chipRecycler = dialogView.findViewById(R.id.dialogListing);


        Log.d("ListSize-->", String.valueOf(list.size()));
        DialogChipAdapter dialogChipAdapter = new DialogChipAdapter(context, list);
        chipRecycler.setAdapter(dialogChipAdapter);

        dialogView.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // Only a non-zero selectedCatId lets the dialog close and navigate; 0 shows a toast and
        // keeps the dialog open.
        dialogView.findViewById(R.id.okays).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedCatId == 0) {
                    new AppUtils().Toast(context, "Please Select Category..!!");
                } else {
                    alertDialog.dismiss();
                    sendData(selectedCatId);
                }
            }
        });

    }

    /**
     * Lists every category in the dialog and highlights the entry whose typeSelect flag is true.
     */
    private class DialogChipAdapter extends RecyclerView.Adapter<DialogChipAdapter.MyViewHolder> {

        Context context;
        RecyclerView ll;
        final ArrayList<contestCategoriesGetSet> list;
        int totalList;

        public DialogChipAdapter(Context context, ArrayList<contestCategoriesGetSet> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.contest_filter_text_layout, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            holder.contestText.setText("" + list.get(position).getCatname());

            // Both branches set the background and text color, so a recycled chip never keeps the
            // previous entry's highlight.
            if (list.get(position).isTypeSelect()) {
                holder.contestText.setBackground(context.getResources().getDrawable(R.drawable.cat_selected_round));
                holder.contestText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.contestText.setBackground(context.getResources().getDrawable(R.drawable.blacknewborder));
                holder.contestText.setTextColor(context.getResources().getColor(R.color.black));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing every flag before setting one leaves exactly one selected entry.
                    // notifyDataSetChanged then rebinds all chips so the old highlight disappears.
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).setTypeSelect(false);
                    }
                    list.get(position).setTypeSelect(true);
                    // Writes to the enclosing adapter's field, which the OK button in openPopup
                    // reads.
                    selectedCatId = Integer.parseInt(list.get(position).getCatid());
                    Log.d("dtaIsdd,",list.get(position).getCatid());
                    notifyDataSetChanged();

                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView contestText;

            public MyViewHolder(View itemView) {
                super(itemView);
                contestText = itemView.findViewById(R.id.contestText);

            }
        }
    }
}
