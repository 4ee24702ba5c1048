/* Stand-in for the commarea/IMS connector library of the same name (br.com.elnoza.conector, not on Maven Central):
 * only the members the project calls. */
package br.com.elnoza.conector.commarea.formatter.copys;

public interface ICopyProviderFactory {

	ICopyProvider getCopyProvider(String transactionName);
}
