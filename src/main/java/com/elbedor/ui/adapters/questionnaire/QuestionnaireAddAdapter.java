/*
 * Displays a list of Questionnaire items as cards and keeps each item's is_selected flag in step
 * with taps on the rows. The type given to the constructor sets both the look and the selection
 * rule. When it is 4, rows show a checkbox instead of an icon, and a tap toggles only that row.
 * For any other value, a tap selects the tapped row and clears every other row. The click handler
 * writes the flags into the shared list items, redraws the touched rows through notifyItemChanged,
 * then reports the tapped item to the listener. onBindViewHolder reads those flags back to choose
 * the checkbox drawable, card color and text colors.
 */
package com.elbedor.ui.adapters.questionnaire;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Questionnaire;
import com.elbedor.ui.interfaces.QuestionnaireAddClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.sporklibrary.Spork;

import java.util.List;

public class QuestionnaireAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Called only after an accepted tap, once the selection flags in mValues have already been
     * changed.
     */
    QuestionnaireAddClickListener questionnaireAddClickListener;

    private final Context mContext;
    /**
     * Items are changed in place by the click handler, so whoever holds this list sees the new
     * selection without a callback.
     */
    private List<Questionnaire> mValues;
    /**
     * Fixed for the adapter's lifetime; 4 switches to checkbox rows with per-row toggling, and 3
     * gives selected rows the back_color card and the selected text colors.
     */
    int type;


    public QuestionnaireAddAdapter(List<Questionnaire> items, Context context, int type_id, QuestionnaireAddClickListener questionnaireAddClickListener) {
        mValues = items;
        mContext = context;
        this.questionnaireAddClickListener = questionnaireAddClickListener;
        this.type = type_id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_questionnaire, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Only visibility is set here; nothing in this adapter loads an image into the icon view,
        // which is shown only when the icon string is non-null and non-empty.
        if (type == 4) {
            holder.image.setVisibility(View.GONE);
            holder.checkbox.setVisibility(View.VISIBLE);

        } else {
            holder.checkbox.setVisibility(View.GONE);
            if (mValues.get(position).getIcon() != null && !mValues.get(position).getIcon().isEmpty())
                holder.image.setVisibility(View.VISIBLE);
            else holder.image.setVisibility(View.GONE);
        }

        // Each branch sets the card color because holders are recycled; without it, a row could
        // keep the previous item's highlight. Since type never changes, text colors outside type 3
        // only ever take the title colors or the layout defaults.
        if (mValues.get(position).getIs_selected() == 1) {
            holder.checkbox.setImageResource(R.drawable.ic_check_box);
            if (type == 3) {
                holder.question.setTextColor(mContext.getResources().getColor(R.color.selected_title_text_color_secondary));
                holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.selected_title_text_color_gray));


                holder.card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.back_color));
            } else
                holder.card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));

        } else {
            holder.checkbox.setImageResource(R.drawable.ic_uncheck_box);

            holder.card_view.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));

            holder.question.setTextColor(mContext.getResources().getColor(R.color.title_text_color_secondary));
            holder.subtitle.setTextColor(mContext.getResources().getColor(R.color.title_text_color_gray));
        }
        // The getAr_title text is added on a second line only when the title itself is present;
        // for example, title "Goal" with getAr_title "X" shows "Goal\nX", while an empty title
        // shows empty text whatever getAr_title holds.
        if (mValues.get(position).getTitle() != null && !mValues.get(position).getTitle().isEmpty()) {
            holder.question.setText(mValues.get(position).getTitle());
            if (mValues.get(position).getAr_title() != null && !mValues.get(position).getAr_title().isEmpty()) {
                holder.question.setText(mValues.get(position).getTitle() + "\n" + mValues.get(position).getAr_title());
            }
        } else holder.question.setText("");
        // Same rule for the description; the subtitle is hidden rather than emptied when the
        // description is missing.
        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty()) {
            holder.subtitle.setText(mValues.get(position).getDesc());
            if (mValues.get(position).getAr_desc() != null && !mValues.get(position).getAr_desc().isEmpty()) {
                holder.subtitle.setText(mValues.get(position).getDesc() + "\n" + mValues.get(position).getAr_desc());
            }
            holder.subtitle.setVisibility(View.VISIBLE);

        } else holder.subtitle.setVisibility(View.GONE);


    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty, so RecyclerView draws no rows instead of failing.
        if (mValues != null)
            return mValues.size();
        else return 0;
    }


    /**
     * Returns null for any out-of-range index, including RecyclerView.NO_POSITION (-1), which
     * getAdapterPosition gives while a holder is unbound or a layout is pending.
     */
    private Questionnaire getItem(int position) {
        if (mValues.size() > position && position >= 0)
            return mValues.get(position);
        else return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView question;
        private final TextView subtitle;
        private final RoundedImageView image;
        private final CardView card_view;
        private final AppCompatImageView checkbox;


        /**
         * The click listener is attached once per holder and reads getAdapterPosition at click
         * time, so it follows whatever item the holder is bound to later.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;

            question = (TextView) view
                    .findViewById(R.id.question);
            image = (RoundedImageView) view
                    .findViewById(R.id.image);
            card_view = (CardView) view
                    .findViewById(R.id.card_view);
            checkbox = (AppCompatImageView) view
                    .findViewById(R.id.checkbox);
            subtitle = (TextView) view
                    .findViewById(R.id.subtitle);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that arrive while the position is NO_POSITION are ignored.
                    if (getItem(getAdapterPosition()) != null) {

                        // type 4 toggles each item on its own; other types allow a single selection
                        if (type == 4) {
                            if (getItem(getAdapterPosition()).getIs_selected() == 1) {
                                getItem(getAdapterPosition()).setIs_selected(0);
                                mValues.get(getAdapterPosition()).setIs_selected(0);

                            } else {

                                getItem(getAdapterPosition()).setIs_selected(1);
                                mValues.get(getAdapterPosition()).setIs_selected(1);
                            }
                            notifyItemChanged(getAdapterPosition());
                        } else {
                            // Every row is notified, not just the tapped one, so the previously
                            // selected row redraws unchecked; with 3 items and a tap on position
                            // 1, the flags become 0,1,0 after three notifyItemChanged calls.
                            for (int i = 0; i < getItemCount(); i++) {
                                if (i == getAdapterPosition()) {
                                    getItem(i).setIs_selected(1);
                                    mValues.get(i).setIs_selected(1);
                                } else {
                                    getItem(i).setIs_selected(0);
                                    mValues.get(i).setIs_selected(0);

                                }
                                notifyItemChanged(i);

                            }
                        }
                        // In type 4 this can pass an item that was just deselected, so the
                        // listener must check is_selected itself.
                        questionnaireAddClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

        }
    }
}
