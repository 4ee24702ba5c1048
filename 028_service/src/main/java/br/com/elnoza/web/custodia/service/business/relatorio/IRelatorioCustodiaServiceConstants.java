package br.com.elnoza.web.custodia.service.business.relatorio;

/**
 * <p>
 * <b>Title :</b> (in) Classe de constants do pacote service.custodia
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Safe
 * </p>
 * 
 */

public interface IRelatorioCustodiaServiceConstants {

}
