package com.sysator.driverapp.job;

/**
 * This enum holds the priorities given to jobs. The job queue runs jobs with a higher value first.
 */
public enum JobPriority {
    LOW(1),
    MEDIUM(5),
    HIGH(10);

    /**
     * This value is what the job queue uses as priority.
     */
    private final int value;

    JobPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
