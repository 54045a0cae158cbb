package com.jtkj.common.MyDb.entity.db;

/**
 * One matter (事项) of the matters lists: type 1 work, 2 life; times in milliseconds.
 */
public class MattersDbEntity {
    private long id;
    private String Matters_name;
    private String Desc;
    private long Start_time;
    private long End_time;
    private long Create_time;
    private boolean Is_complete;
    private int Type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMatters_name() {
        return Matters_name;
    }

    public void setMatters_name(String matters_name) {
        Matters_name = matters_name;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public long getStart_time() {
        return Start_time;
    }

    public void setStart_time(long start_time) {
        Start_time = start_time;
    }

    public long getEnd_time() {
        return End_time;
    }

    public void setEnd_time(long end_time) {
        End_time = end_time;
    }

    public long getCreate_time() {
        return Create_time;
    }

    public void setCreate_time(long create_time) {
        Create_time = create_time;
    }

    public boolean getIs_complete() {
        return Is_complete;
    }

    public void setIs_complete(boolean is_complete) {
        Is_complete = is_complete;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }
}
