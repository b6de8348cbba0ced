package com.galvedex.sdk.server.dto;

import java.util.List;

/**
 * A placement as the placement API sends it under "data" and as PlacementCache stores it: its size,
 * the scene link and the creatives it rotates through. Read and written by fastjson, so every
 * property has a getter and a setter and each class a no-argument constructor.
 */
public class PlacementDtoV2 {
    private int width;
    private int height;
    private String link;
    private List<Creative> creatives;
    // Position of the next creative pop() gives; not a property, so fastjson leaves it out.
    private int next = 0;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<Creative> getCreatives() {
        return creatives;
    }

    public void setCreatives(List<Creative> creatives) {
        this.creatives = creatives;
    }

    /**
     * Gives the creatives in turn, starting again at the first after the last; null when there are
     * none.
     */
    public Creative pop() {
        // A null or empty list gives null here; an empty list would otherwise make the modulo
        // below divide by zero.
        if (creatives == null || creatives.isEmpty()) {
            return null;
        }
        // Reducing next again on read keeps it in range if the list shrank: 3 creatives, next 2,
        // list cut to 2, gives index 0.
        Creative creative = creatives.get(next % creatives.size());
        // Wraps after the last: with 3 creatives next runs 0, 1, 2, 0.
        next = (next + 1) % creatives.size();
        return creative;
    }

    /**
     * Static, so fastjson can build it without an enclosing PlacementDtoV2.
     */
    public static class Creative {
        /**
         * Integer, so an id absent from the JSON stays null.
         */
        private Integer id;
        private String src;

        public Creative() {
        }

        public Creative(int id, String src) {
            this.id = id;
            this.src = src;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }

    /**
     * The body of a placement report (AdReporter).
     */
    public static class ReportInfo {
        private String event;
        private String creativeId;
        private String sk;
        private String gaid;
        private String v;

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getCreativeId() {
            return creativeId;
        }

        public void setCreativeId(String creativeId) {
            this.creativeId = creativeId;
        }

        public String getSk() {
            return sk;
        }

        public void setSk(String sk) {
            this.sk = sk;
        }

        public String getGaid() {
            return gaid;
        }

        public void setGaid(String gaid) {
            this.gaid = gaid;
        }

        public String getV() {
            return v;
        }

        public void setV(String v) {
            this.v = v;
        }
    }
}
