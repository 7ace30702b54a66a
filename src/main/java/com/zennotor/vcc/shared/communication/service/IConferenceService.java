package com.zennotor.vcc.shared.communication.service;


/**
 * Operations of the "Conference" service, as ConferenceServiceRestProxy calls them.
 */
public interface IConferenceService {
}
