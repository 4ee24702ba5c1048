package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;

import java.util.Date;
import java.util.List;

/**
 * <p>
 *  <b>Title :</b> (in) Interface de Serviço de Imposto de renda.
 * </p>
 * <p>
 *  <b>Description :</b> ((Description))
 * </p>
 * <p>
 *  <b>Warning :</b> Esta classe é Thread-Safe?
 * </p>
 * 
 *
 */
public interface IImpostoRendaService {
		
    /**
     * Obter imposto renda.
     * @param gestoCotista gestoCotista
     * @param codNomeFundo codNomeFundo
     * @param dataInicio dataInicio
     * @param dataFim dataFim
     * @return lista de PosicaoNota
     */
    List<PosicaoNota> obterImpostoRenda(String gestoCotista, String codNomeFundo,
            Date dataInicio, Date dataFim);
}
