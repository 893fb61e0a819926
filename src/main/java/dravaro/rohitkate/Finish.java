/*
 * Holds one finished-work row as five strings that the constructor sets once, with getters for
 * four of them.
 */
package dravaro.rohitkate;

/**
 * One finished work as the server lists it.
 */
public class Finish {
    /**
     * fid is private and has no getter, so nothing outside this class can read it.
     */
    private String fid, ftitle, fdate, fdes, fimg;

    public Finish(String fid, String ftitle, String fdate, String fdes, String fimg) {
        this.fid = fid;
        this.ftitle = ftitle;
        this.fdate = fdate;
        this.fdes = fdes;
        this.fimg = fimg;
    }

    public String getFtitle() {
        return ftitle;
    }

    public String getFdate() {
        return fdate;
    }

    public String getFdes() {
        return fdes;
    }

    public String getFimg() {
        return fimg;
    }
}
