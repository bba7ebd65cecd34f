/*
 * Feeds a fixed-header table from a two-dimensional array whose first row and first column are
 * headers. The table's row and column indexes are one less than the array's, so index -1 addresses
 * the header row or header column. Each cell is inflated from a layout chosen by its array
 * position. Widths, heights and colors are set here, and one row can be drawn in a highlight
 * color.
 */
package com.calbetor.android_calbetor.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbetor.android_calbetor.R;
import com.calbetor.common.ui.tableFixedHeaders.adapter.BaseTableAdapter;

/**
 * Standings adapter
 */
public class StandingsAdapter<T> extends BaseTableAdapter {
	@NonNull
	private final Context context;
	private final LayoutInflater inflater;

	@NonNull
	private T[][] data;
	/**
	 * Table row index to highlight; -1 by default, which matches no row.
	 */
	private int highlightRow;
	/**
	 * Text color of the highlighted row; 0 until setHighlightRow is called.
	 */
	private int highlightColor;

	private final int narrowWidth;
	private final int wideWidth;
	private final int rowHeight;

	/**
	 * Constructor of the standings adapter
	 */
	@SuppressWarnings("unchecked")
	public StandingsAdapter(@NonNull Context context) {
		this(context, (T[][]) null, -1);
	}

	/**
	 * Constructor of the standings adapter
	 */
	public StandingsAdapter(@NonNull Context context, @Nullable T[][] data, int highlightRow) {
		super();
		this.context = context;
		this.highlightRow = highlightRow;
		inflater = LayoutInflater.from(context);

		Resources r = context.getResources();
		// Converts 60, 110 and 48 dp to pixels once, for the current screen density.
		narrowWidth = Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 60, r.getDisplayMetrics()));
		wideWidth = Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 110, r.getDisplayMetrics()));
		rowHeight = Math.round(TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 48, r.getDisplayMetrics()));

		setData(data);
	}

	/**
	 * Sets the text color of the highlighted row
	 */
	public void setHighlightRow(int color) {
		highlightColor = color;
	}

	/**
	 * Sets the adapter's data
	 *
	 */
	public void setData(@Nullable T[][] data) {
		//noinspection ConstantConditions
		this.data = data;
	}

	@Override
	public int getRowCount() {
		// The header row is not counted, so an array with 11 rows gives 10.
		return data.length - 1;
	}

	@Override
	public int getColumnCount() {
		// Uses the length of the first array row, so data must hold at least one row.
		return data[0].length - 1;
	}

	@Override
	public View getView(int row, int column, View convertView, ViewGroup parent) {
		// Inflates a new view for each cell and fills it with the toString of the array value at
		// row + 1, column + 1.
		View container = inflater.inflate(getLayoutForCell(row + 1, column + 1),
				parent, false);

		((TextView)container.findViewById(R.id.text)).setText(data[row + 1][column + 1].toString());

		// row >= 0 keeps the header row, index -1, from ever taking the highlight color.
		if (row >= 0 && row == highlightRow) {
			((TextView)container.findViewById(R.id.text)).setTextColor(highlightColor);

		} else {
			((TextView)container.findViewById(R.id.text)).setTextColor
					(context.getResources().getColor(R.color.text));
		}

		// Even rows are light grey and odd rows white. In Java, -1 % 2 is -1, so the header row is
		// white.
		if (row % 2 == 0) {
			container.findViewById(R.id.container).setBackgroundColor
					(context.getResources().getColor(R.color.light_grey_background));

		} else {
			container.findViewById(R.id.container).setBackgroundColor
					(context.getResources().getColor(R.color.white));
		}

		return container;
	}

	@Override
	public int getHeight(int i) {
		return rowHeight;
	}

	@Override
	public int getWidth(int i) {
		// Only column -1, the array's first column drawn with the team name layout, gets the wide
		// width.
		if (i == -1) {
			return wideWidth;

		} else {
			return narrowWidth;
		}
	}

	/**
	 * Retrieves the layout file containing the view for the cell at the given position
	 *
	 * @return The layout file
	 */
	@LayoutRes
	public int getLayoutForCell(int row, int column) {
		// Takes array coordinates, not table coordinates.
		switch (getItemViewType(row, column)) {
			case 0:
				return R.layout.list_item_standings_header;

			case 1:
				return R.layout.list_item_standing_value;

			case 2:
				return R.layout.list_item_standing_team_name;

			default:
				throw new RuntimeException("Unsupported View");
		}
	}

	@Override
	public int getItemViewType(int row, int column) {
		// Array row 0 uses the header layout even in column 0; column 0 of every other row uses
		// the team name layout, and all remaining cells show values.
		if (row == 0) {
			return 0;

		} else if (column == 0) {
			return 2;

		} else {
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}


}
