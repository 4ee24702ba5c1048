package br.com.elnoza.web.custodia.service.business.relatorio;

import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Movimento;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.Rendimento;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * <b>Title :</b> MemoriaCalculoResgateService
 * </p>
 * <p>
 * <b>Description :</b> Interface de serviço de Memoria de Calculo de Resgate.
 * </p>
 * <p>
 * <b>Warning :</b> Esta classe é Thread-Save?
 * </p>
 * 
 */
public interface IMemoriaCalculoResgateService {

    /**
     * Obter dados da nota de movimento.
     * 
     * @param dataPosicaoInicial
     *            the data posicao inicial
     * @param dataPosicaoFinal
     *            the data posicao final
     * @param codCotista
     *            the cod cotista
     * @param codigoFundo
     *            the codigo fundo
     * @param dataAplicacao
     *            the data aplicacao
     * @param dataAplicacaoF
     *            the data aplicacao f
     * @param cdTipoOperacao
     *            the cd tipo operacao
     * @param operacaLibera
     *            the operaca libera
     * @return lista movimento
     */
    List<Movimento> obterDadosNotaMovimento(Date dataPosicaoInicial, Date dataPosicaoFinal, String codCotista,
            String codigoFundo, Date dataAplicacao, Date dataAplicacaoF, Integer cdTipoOperacao,
            Integer operacaLibera);

    /**
     * Obter dados da nota de movimento.
     * 
     * @param cdNota
     *            the cd nota
     * @return lista movimento
     */
    List<Movimento> obterDadosNotaMovimento(Double cdNota);

    /**
     * Obter dado rendimento compensado nota.
     * 
     * @param numeroNota
     *            the numero nota
     * @return lista rendimento
     */
    List<Rendimento> obterDadoRendimentoCompensadoNota(Long numeroNota);

    /**
     * Obter notas resgate.
     * 
     * @param codCotistaVinculo lista de cotistas.
     * @return lista movimento
     */
    List<Movimento> obterNotasResgate(Long codCotistaVinculo);

    /**
     * Obter nota de aplicacao.
     * @param codCotista recebe o codigo do cotista
     * @param dataAplicacao recebe a data da aplicacao
     * @param codigoFundo recebe o codigo do fundo
     * @param numCarteira recebe a carteira
     * @param numeroNota recebe o numero da nota
     * @return movimento da nota de aplicacao
     */
    Movimento obterNotaAplicacao(Long codCotista, Date dataAplicacao, String codigoFundo, String numCarteira, Long numeroNota);

}
