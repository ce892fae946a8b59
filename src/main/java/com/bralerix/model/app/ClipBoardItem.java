package com.bralerix.model.app;

/** A clip: its text, when it was copied or pinned, and whether it is pinned; pinned first, then newest. */
public final class ClipBoardItem implements Comparable<ClipBoardItem> {

    public long id;

    public String content;

    public long timestamp;

    public boolean top;

    public String getContent() {
        return content;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isValid() {
        return content != null && !content.isEmpty();
    }

    @Override
    public int compareTo(ClipBoardItem other) {
        if (top != other.top) {
            return top ? -1 : 1;
        }
        return Long.compare(other.timestamp, timestamp);
    }
}
