package com.belvozo.igranthgurbanishare.Model;

/**
 * An event type heading of the calendar screens (type id and its title). It is a HashMap key and
 * headers are de-duplicated with List.contains, so equality is by id and title.
 */
public class Type_Detail {

    int id = 0;
    String title = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Type_Detail)) return false;
        Type_Detail type = (Type_Detail) o;
        if (id != type.id) return false;
        return title != null ? title.equals(type.title) : type.title == null;
    }

    @Override
    public int hashCode() {
        return 31 * id + (title != null ? title.hashCode() : 0);
    }
}
