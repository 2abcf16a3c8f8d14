package com.sysator.driverapp.notifications;

/**
 * Structure representing known types of all notifications.
 */
public enum NotificationType {

    /**
     * The ids and names must match the backend values; incoming messages are matched on name only.
     */
    ACTUAL_ROUTE_DATA_LOAD(1L, "ACTUAL_ROUTE_DATA_LOAD"),
    TRAILERS_DATA_LOAD(2L, "TRAILERS_DATA_LOAD");

    private final Long id;
    private final String name;

    NotificationType(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Get enum by its name, or null if not found.
     */
    public static NotificationType getByName(String name) {
        // Exact, case-sensitive match on the backend name. A null or unknown name returns null
        // instead of throwing.
        for (NotificationType item : values()) {
            if (item.getName().equals(name)) {
                return item;
            }
        }
        return null;
    }

    /**
     * In this class when we use notification type ID or name we mean the ID or name usually
     * stored in backend DB.
     */
    public Long getId() {
        return id;
    }

    /**
     * In this class when we use notification type ID or name we mean the ID or name usually
     * stored in backend DB.
     */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Appends the constant name from Enum.toString(), e.g. "NotificationType{id=1,
        // name='ACTUAL_ROUTE_DATA_LOAD'} ACTUAL_ROUTE_DATA_LOAD".
        return "NotificationType{" +
                "id=" + id +
                ", name='" + name + '\'' +
                "} " + super.toString();
    }
}
