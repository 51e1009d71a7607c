package service;

import repository.EventRepository;

/**
 * Stand-in for the transport runtime's work scheduler, which holds the event store it cleans up.
 */
public class CarQueryService {
    public EventRepository eventStore;
}
