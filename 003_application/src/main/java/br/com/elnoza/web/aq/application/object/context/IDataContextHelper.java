package br.com.elnoza.web.aq.application.object.context;

/**
 * Este objeto helper do Data Context
 * 
 */
public interface IDataContextHelper {

	/**
	 * Gera um UID único para o <code>DataContext</code>.
	 * <p>
	 * Se o endereço IP do servidor está acessível, então é utilizado para otimizar a unicidade,
	 * juntamente com um <code>UID</code>. Caso contrário somente será utilizado o <code>UID</code>.
	 *
	 * @return String que representa o UID.
	 */
	String generateDataContextUID();
	
}
