/*
 * Declares no constants or methods, so implementing it adds nothing.
 */
package br.com.elnoza.web.custodia.service.business.dadoscliente;

public interface IDadosClienteServiceConstants {

}
