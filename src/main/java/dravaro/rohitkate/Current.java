/*
 * Holds one current-work row as five strings that the constructor sets once, with getters for four
 * of them.
 */
package dravaro.rohitkate;

/**
 * One current work as the server lists it.
 */
public class Current {
    /**
     * cid is private and has no getter, so nothing outside this class can read it.
     */
    private String cid, ctitle, cdate, cdes, cimg;

    public Current(String cid, String ctitle, String cdate, String cdes, String cimg) {
        this.cid = cid;
        this.ctitle = ctitle;
        this.cdate = cdate;
        this.cdes = cdes;
        this.cimg = cimg;
    }

    public String getCtitle() {
        return ctitle;
    }

    public String getCdate() {
        return cdate;
    }

    public String getCdes() {
        return cdes;
    }

    public String getCimg() {
        return cimg;
    }
}
