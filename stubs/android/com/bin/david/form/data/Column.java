// Stand-in for SmartTable's Column (com.bin.david.form), which no registry serves.
package com.bin.david.form.data;

import com.bin.david.form.data.format.draw.ImageResDrawFormat;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;

/**
 * A column: its title, the row field its cells show (read by reflection), drawn as text or by
 * an image format. A fixed column stays in view when the table scrolls sideways.
 */
public class Column<T> {

    private final String columnName;
    private final String fieldName;
    private final ImageResDrawFormat<T> drawFormat;
    private boolean fixed;
    private OnColumnItemClickListener<T> onColumnItemClickListener;

    public Column(String columnName, String fieldName) {
        this(columnName, fieldName, null);
    }

    public Column(String columnName, String fieldName, ImageResDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.drawFormat = drawFormat;
    }

    /** Columns here have no child columns. */
    public boolean isParent() {
        return false;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public boolean isFixed() {
        return fixed;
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

    /** The value of this column's field in the row object. */
    @SuppressWarnings("unchecked")
    public T getData(Object row) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return (T) field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + fieldName + " in " + row.getClass());
    }

    public String format(T value) {
        return value == null ? "" : value.toString();
    }
}
