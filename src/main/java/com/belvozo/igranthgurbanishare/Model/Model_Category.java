/*
 * Holds a category's id, name, type and image URL, each starting as an empty string, and gives it
 * value equality. equals and hashCode use the same three fields, id, name and image URL, so equal
 * categories hash alike in hash-based collections. cat_type takes part in neither.
 */
package com.belvozo.igranthgurbanishare.Model;

public class Model_Category {

    String cat_id = "";
    String cat_name = "";
    String cat_type = "";
    String cat_image_url = "";

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getCat_Type() {
        return cat_type;
    }

    public void setCat_type(String cat_type) {
        this.cat_type = cat_type;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }


    public String getCat_image_url() {
        return cat_image_url;
    }

    public void setCat_image_url(String cat_image_url) {
        this.cat_image_url = cat_image_url;
    }


    /**
     * Compares fields null-safely because the setters accept null: two nulls match, while a null
     * against a value does not. Two categories that differ only in cat_type are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Model_Category)) return false;

        Model_Category category = (Model_Category) o;

        if (getCat_id() != null ? !getCat_id().equals(category.getCat_id()) : category.getCat_id() != null)
            return false;
        if (getCat_name() != null ? !getCat_name().equals(category.getCat_name()) : category.getCat_name() != null)
            return false;
        return getCat_image_url() != null ? getCat_image_url().equals(category.getCat_image_url()) : category.getCat_image_url() == null;
    }

    @Override
    public int hashCode() {
        // Computes ((h(id) * 31) + h(name)) * 31 + h(url), with a null field counting as 0, over
        // exactly the fields equals checks.
        int result = getCat_id() != null ? getCat_id().hashCode() : 0;
        result = 31 * result + (getCat_name() != null ? getCat_name().hashCode() : 0);
        result = 31 * result + (getCat_image_url() != null ? getCat_image_url().hashCode() : 0);
        return result;
    }
}
