/*
 * Defines a one-method contract that takes a RemoteProcess and yields a RemoteProcessResponse.
 */
package sk.minonor.sesam.fork.shared.service;

import sk.minonor.sesam.fork.shared.domain.RemoteProcess;
import sk.minonor.sesam.fork.shared.domain.RemoteProcessResponse;

public interface RemoteProcessService {

	RemoteProcessResponse execute(RemoteProcess remoteProcess);
	
}
