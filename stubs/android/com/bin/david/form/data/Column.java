// Stand-in for SmartTable's Column (com.bin.david.form), which no registry serves.
package com.bin.david.form.data;

import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;

/**
 * A column: its title and the row field its cells show, as text or by an image format.
 */
public class Column<T> {

    private final String columnName;
    private final String fieldName;
    private final ImageResDrawFormat<T> drawFormat;
    private OnColumnItemClickListener<T> onColumnItemClickListener;

    public Column(String columnName, String fieldName) {
        this(columnName, fieldName, null);
    }

    public Column(String columnName, String fieldName, ImageResDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.drawFormat = drawFormat;
    }

    public boolean isParent() {
        return false;
    }

    /** Nothing scrolls here. */
    public void setFixed(boolean fixed) {
    }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> listener) {
        this.onColumnItemClickListener = listener;
    }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() {
        return onColumnItemClickListener;
    }

    public String getColumnName() {
        return columnName;
    }

    public ImageResDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    @SuppressWarnings("unchecked")
    public T getData(Object row) {
        try {
            // The whole name is looked up as one field of the row's own class, while SmartTable's
            // Column also follows dot-separated names into nested objects.
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return (T) field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String format(T value) {
        return value == null ? "" : value.toString();
    }
}
