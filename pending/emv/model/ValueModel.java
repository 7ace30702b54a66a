/*
 * Shared base holding a subclass-owned value and a logger.
 */
package emv.model;

import log.Logger2;
import logging.LoggerFactory;

public abstract class ValueModel<T> {
	protected T value;
    protected Logger2 logger = LoggerFactory.getLogger();
}
