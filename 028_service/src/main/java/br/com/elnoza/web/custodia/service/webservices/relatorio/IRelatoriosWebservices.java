/*
 * Declares the report operations offered to web services: an IOF rate lookup for a shareholder, a
 * benchmark return as a BigDecimal, and position queries for shareholders and notes. It holds no
 * shared state and requires no call order, though obterDetalhePosicaoNota takes a PosicaoNota,
 * such as one obterPosicaoNota returns.
 */
package br.com.elnoza.web.custodia.service.webservices.relatorio;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.relatorio.DadosBenchmark;
import br.com.elnoza.web.custodia.service.business.relatorio.DadosIOF;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface IRelatoriosWebservices {
    
    DadosIOF obterAliquotaIOF(Cotista cotista, Long tipoFundo, Long quantidadeDiasCotizacao);
    
    BigDecimal consultarRentabilidadeBenchmark(DadosBenchmark dadosBenchmark);

    public List<PosicaoCotistaFundo> obterPosicaoCotista(Cotista cotista, Date data, String tipo);
    
    /**
     * Marking a parameter final in an interface method has no effect on implementations, which may
     * declare it either way.
     */
    public List<PosicaoNota> obterPosicaoNota(Cotista cotista, Date data, Fundo fundo, final String codFundoMae);
    
    public PosicaoNota obterDetalhePosicaoNota(PosicaoNota posicao, Date data, final String asset);
}
