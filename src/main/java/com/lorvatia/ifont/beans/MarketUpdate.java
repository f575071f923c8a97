/*
 * Plain holder for an update notice. It keeps status, code, version, name, publish text, app and
 * locale strings, a numeric update value and a fetch flag, plus an optional Dialog with the texts
 * for its prompt. It has only getters and setters and no parsing of its own.
 */
package com.lorvatia.ifont.beans;

public class MarketUpdate {

    private String status;
    /**
     * A long, unlike the String update text held in Dialog; the two share a name but not a type.
     */
    private long update;
    private String code;
    /**
     * Stays null until setDialog is called, since nothing in this class creates one.
     */
    private Dialog dialog;
    private boolean fetch;
    private String version;
    private String name;
    private String published;
    private String app;
    private String locale;

    public String getApp() {
        return app;
    }

    public String getCode() {
        return code;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public String getPublished() {
        return published;
    }

    public String getStatus() {
        return status;
    }

    public long getUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Boolean getter with the is prefix; false until setFetch changes it.
     */
    public boolean isFetch() {
        return fetch;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setFetch(boolean fetch) {
        this.fetch = fetch;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdate(long update) {
        this.update = update;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing MarketUpdate instance,
     * as in outer.new Dialog(). It holds only strings: title, update, rate, skip and wbody.
     */
    public class Dialog {

        private String title;
        private String update;
        private String rate;
        private String skip;
        private String wbody;

        public String getRate() {
            return rate;
        }

        public String getSkip() {
            return skip;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate() {
            return update;
        }

        public String getWbody() {
            return wbody;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSkip(String skip) {
            this.skip = skip;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public void setWbody(String wbody) {
            this.wbody = wbody;
        }
    }
}
