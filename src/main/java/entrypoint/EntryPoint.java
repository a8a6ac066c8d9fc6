package entrypoint;

/**
 * Hilt entry point of the boot receiver: the singleton component implements it, and
 * BroadcastReceiverComponentManager hands that component to the receiver.
 */
public interface EntryPoint {
}
