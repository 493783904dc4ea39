// Stands in for MaterialSpinner's fr.ganfra.materialspinner.MaterialSpinner (library not served here).
package fr.ganfra.materialspinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.QuareTo.LTSWB.R;

/**
 * A Spinner with a hint and an error text. With a hint (app:ms_hint) the adapter gets the hint as
 * an extra first row, as in the library: setSelection takes positions counting that row, and the
 * item-selected listener gets them less one, so the hint arrives as -1 and item i as i.
 */
public class MaterialSpinner extends Spinner {
    private CharSequence mHint;
    private CharSequence mError;
    private final Paint mErrorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mBasePaddingBottom;

    public MaterialSpinner(Context context) {
        this(context, null);
    }

    /**
     * Of the library's attributes only app:ms_hint is read. Others, such as colours, floating
     * label or underline settings, have no effect, and neither a floating label nor an underline
     * is ever drawn.
     */
    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialSpinner);
        mHint = a.getString(R.styleable.MaterialSpinner_ms_hint);
        a.recycle();
        mErrorPaint.setColor(Color.rgb(211, 47, 47));
        mErrorPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mBasePaddingBottom = getPaddingBottom();
        setWillNotDraw(false);
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(mHint == null || adapter == null ? adapter : new HintAdapter(adapter));
    }

    @Override
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        super.setOnItemSelectedListener(listener == null ? null : new HintListener(listener));
    }

    /** Shows the text in red under the spinner; null removes it. */
    public void setError(CharSequence error) {
        mError = error;
        Paint.FontMetrics fm = mErrorPaint.getFontMetrics();
        int room = error == null ? 0 : (int) Math.ceil(fm.descent - fm.ascent);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), mBasePaddingBottom + room);
        invalidate();
    }

    public CharSequence getError() {
        return mError;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mError != null) {
            canvas.drawText(mError.toString(), getPaddingLeft(), getHeight() - mErrorPaint.getFontMetrics().descent, mErrorPaint);
        }
    }

    /** Passes positions on less one, the hint row becoming -1. */
    private class HintListener implements OnItemSelectedListener {
        private final OnItemSelectedListener mListener;

        HintListener(OnItemSelectedListener listener) {
            mListener = listener;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            mListener.onItemSelected(parent, view, mHint == null ? position : position - 1, id);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            mListener.onNothingSelected(parent);
        }
    }

    /** The adapter's rows after a first row showing the hint in grey. */
    private class HintAdapter implements SpinnerAdapter {
        private final SpinnerAdapter mAdapter;

        HintAdapter(SpinnerAdapter adapter) {
            mAdapter = adapter;
        }

        private View hintView(ViewGroup parent, int layout) {
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(layout, parent, false);
            view.setText(mHint);
            view.setTextColor(Color.GRAY);
            view.setTag(this);
            return view;
        }

        private View reusable(View convertView) {
            return convertView != null && convertView.getTag() == this ? null : convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent, android.R.layout.simple_spinner_item)
                    : mAdapter.getView(position - 1, reusable(convertView), parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return position == 0 ? hintView(parent, android.R.layout.simple_spinner_dropdown_item)
                    : mAdapter.getDropDownView(position - 1, reusable(convertView), parent);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? mHint : mAdapter.getItem(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position == 0 ? -1 : mAdapter.getItemId(position - 1);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }
    }
}
