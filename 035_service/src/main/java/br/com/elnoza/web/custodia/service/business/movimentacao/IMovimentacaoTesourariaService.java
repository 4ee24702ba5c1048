package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.TipoMovimento;

import java.util.Date;
import java.util.List;

/**
 * Interface da Movimentacao Tesouraria Service.
 */
public interface IMovimentacaoTesourariaService {
	
	/**
	 * Obter movimentacao tesouraria por periodo.
	 * 
	 * @param empresa Empresa
	 * @param agencia Agencia
	 * @param numConta Numero da conta 
	 * @param dataInicio dataInicio
	 * @param dataFim dataFim
	 * @param tipoMovimento {@link TipoMovimento}
	 * @param idNota idNota
	 * @param produto Produto
	 * @param desprezaZero Despreza zero
	 * @return List PosicaoNota
	 */
	List<PosicaoNota> obterMovimentacaoTesourariaPeriodo(Empresa empresa,
														String agencia,
														String numConta,
														Date dataInicio, 
														Date dataFim, 
														TipoMovimento tipoMovimento, 
														String idNota,
														String produto,
														boolean desprezaZero);

}
