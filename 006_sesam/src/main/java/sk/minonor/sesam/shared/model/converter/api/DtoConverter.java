/*
 * toDto and fromDto take only the source, while the convert* forms also take a target to fill.
 * equals compares a domain object with a DTO across the two types.
 */
package sk.minonor.sesam.shared.model.converter.api;

/**
 * Converts a domain object to its transfer object (DTO) and back.
 */
public interface DtoConverter<DTO, DOMAIN> {

	DTO toDto(DOMAIN domain);

	/**
	 * Fills result from domain and returns it.
	 */
	DTO convertToDto(DTO result, DOMAIN domain);

	DOMAIN fromDto(DTO dto);

	/**
	 * Fills result from dto and returns it.
	 */
	DOMAIN convertFromDto(DOMAIN result, DTO dto);

	boolean equals(DOMAIN domain, DTO dto);
}
