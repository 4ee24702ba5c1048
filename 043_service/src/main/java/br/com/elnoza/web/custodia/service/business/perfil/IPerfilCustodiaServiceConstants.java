package br.com.elnoza.web.custodia.service.business.perfil;

/**
 * <p>
 * Interface de constantes da camada de serviço.
 * </p>
 * 
 * <p>
 * <b>Projeto:</b> Custodia.
 * </p>
 */
public interface IPerfilCustodiaServiceConstants {
} // fim - IPerfilCustodiaServiceConstants
