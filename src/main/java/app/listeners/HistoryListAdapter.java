/*
 * Backs a list of saved translations held in items, each cast to a TranslationItem with two
 * strings. getView inflates a new history_item row on each call. It writes the first string, a
 * blank line and then the second string in dark grey, sets the text size from a shared sp value,
 * and hooks the row's delete icon to a DeleteItemClickListener that carries this adapter and the
 * row position. The type and host travel through that listener to the dialog listeners, which cast
 * host to FavoriteActivity for type 0 and to HistoryActivity otherwise.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import valdedex.malay.thai.translator.R;

/**
 * Lists saved translations; type 0 is the favorites list, otherwise the history list.
 */
public final class HistoryListAdapter extends BaseAdapter {
    public final int type;
    /**
     * Activity that the delete listeners cast and act on; it must be a FavoriteActivity when type
     * is 0 and a HistoryActivity otherwise.
     */
    public final app.main.BaseActivity host;
    public final Context context;
    /**
     * Raw list whose elements are cast to TranslationItem on every read; an element of any other
     * type makes getView and the delete step throw.
     */
    public final ArrayList items;

    public HistoryListAdapter(app.main.BaseActivity host, Context context, ArrayList items, int type) {
        this.type = type;
        this.host = host;
        this.context = context;
        this.items = items;
    }

    /**
     * Both branches return the list size, so an empty list shows no rows.
     */
    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * getItem returns null and getItemId returns 0 for every position; the rows and listeners read
     * items directly instead.
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        // Stays null if the inflater service is unavailable, and getView then returns null.
        View itemView = null;
        switch (this.type) {
            case 0: {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (layoutInflater != null) {
                    // The recycled view argument is not used, so a fresh row is inflated on every
                    // call; attachToRoot is false, leaving the list to attach the row.
                    itemView = layoutInflater.inflate(R.layout.history_item, viewGroup, false);
                    AppCompatTextView textView = (AppCompatTextView) itemView.findViewById(R.id.tvHistoryName);
                    AppCompatImageView deleteButton = (AppCompatImageView) itemView.findViewById(R.id.delete);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // For example, strLang1 "hello" and strLang2 "halo" give "hello\n\nhalo", with
                    // only "halo" coloured.
                    spannableStringBuilder.append(new SpannableString(
                            ((TranslationItem) items.get(position)).strLang1 + "\n\n"));
                    SpannableString spannableString = new SpannableString(((TranslationItem) items.get(position)).strLang2);
                    // The span runs from 0 to the length of the second string, so all of it is
                    // coloured, while the first string keeps the view's default colour.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF424242")), 0, spannableString.length(), 0);
                    spannableStringBuilder.append(spannableString);
                    // store.HistoryStore.textSize is a size in sp.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, store.HistoryStore.textSize);
                    textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    // Passing 0 makes the delete dialog treat this row as a favorite and work
                    // through FavoriteActivity.
                    deleteButton.setOnClickListener(new DeleteItemClickListener(this, position, 0));
                }
                return itemView;
            }
            default: {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (layoutInflater != null) {
                    itemView = layoutInflater.inflate(R.layout.history_item, viewGroup, false);
                    AppCompatImageView deleteButton = (AppCompatImageView) itemView.findViewById(R.id.delete);
                    AppCompatTextView textView = (AppCompatTextView) itemView.findViewById(R.id.tvHistoryName);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(new SpannableString(
                            ((TranslationItem) items.get(position)).strLang1 + "\n\n"));
                    SpannableString spannableString = new SpannableString(((TranslationItem) items.get(position)).strLang2);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF424242")), 0, spannableString.length(), 0);
                    spannableStringBuilder.append(spannableString);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, store.HistoryStore.textSize);
                    textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    // Passing 1 makes the delete dialog and its buttons work through
                    // HistoryActivity.
                    deleteButton.setOnClickListener(new DeleteItemClickListener(this, position, 1));
                }
                return itemView;
            }
        }
    }
}
