package teststate;

/** Where an acceleration run stands. */
public enum TestState {
    /** Not started: waiting for the car to stand still. */
    IDLE,
    /** Standing still: the run starts as soon as the car moves. */
    READY_TEST,
    /** Running. */
    TESTING,
    /** Moving before the run started: the car must stop first. */
    WAITING_STOP,
    CANCELED,
    COMPLETE
}
