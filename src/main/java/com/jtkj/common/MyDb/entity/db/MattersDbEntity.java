/*
 * A plain holder for one row of the matters table, with a getter and setter for each column.
 * MattersManager fills it from a cursor and turns it back into ContentValues. Each field name
 * matches its column, except desc, which is stored in description.
 */
package com.jtkj.common.MyDb.entity.db;

/**
 * One matter (事项) of the matters lists: type 1 work, 2 life; times in milliseconds.
 */
public class MattersDbEntity {
    /**
     * 0 until saveMattersDbEntity stores the row id SQLite assigned; update and delete find the
     * row by this id.
     */
    private long id;
    private String matters_name;
    private String desc;
    private long start_time;
    private long end_time;
    private long create_time;
    /**
     * Stored as the integer 1 or 0.
     */
    private boolean is_complete;
    /**
     * getMattersData filters on this value, so it decides which list shows the matter.
     */
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMatters_name() {
        return matters_name;
    }

    public void setMatters_name(String matters_name) {
        this.matters_name = matters_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public boolean getIs_complete() {
        return is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        this.is_complete = is_complete;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
