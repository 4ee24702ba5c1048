/*
 * Maps one split line of the DA layout into an RVEmprestimosAcoesImportacaoDTO and passes
 * stored-row lookups through to the DAO. The line must have exactly the TipoBoletagem.DA column
 * count, positions 1 through 12 are read, and position 0 is ignored. Any failure outside the
 * quantity conversion replaces the result with a DTO holding only the structure-failure message.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IDevolucaoAntecipadaImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.RVEmprestimosAcoesImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.List;

/**
 * Service Devolução Antecipada Importação.
 * 
 * Caso seja necessário efetuar alguma regra de negócio para o Repositório à 
 * ser persistido, a mesma deve ser implementada nessa classe ou seus filhos.
 *
 */
public class DevolucaoAntecipadaImportacaoService extends AbstractImportacaoService<RVEmprestimosAcoesImportacaoDTO, IDevolucaoAntecipadaImportacaoDAO> {

    public DevolucaoAntecipadaImportacaoService() {
        super(new RVEmprestimosAcoesImportacaoDTO());
    }

    @Override
    public final RVEmprestimosAcoesImportacaoDTO converterLinhaImportacao(String[] linha, Integer numeroLinha) throws ParseException {
        RVEmprestimosAcoesImportacaoDTO importacaoDTO = null;
        if (linha.length == TipoBoletagem.DA.getQtdeCampos()) {
            try {
                importacaoDTO = new RVEmprestimosAcoesImportacaoDTO();
                importacaoDTO.setDtMovimento(converterData(linha[1]));
                importacaoDTO.setClcliCd(linha[2]);
                // The operation id uses the helper with a 0 argument, while idConta below uses the
                // single-argument form. A bad account number therefore fails the whole line
                // through the outer catch.
                importacaoDTO.setIdOperacaoEmprAcoes(parseInt(linha[3], 0));
                try {
                	// RoundingMode.DOWN rounds toward zero: at scale 0, 12.7 becomes 12 and -12.7
                	// becomes -12. The BigDecimal result is then converted to a double. On any
                	// failure the quantity falls back to 0d silently with no status message,
                	// unlike the decimal columns in the other services.
                	importacaoDTO.setQtMovimentada(parseBigDecimal(linha[4], BigDecimal.ZERO, 0, RoundingMode.DOWN).doubleValue());
                } catch (Exception e){
                    importacaoDTO.setQtMovimentada(0d);
                }
                importacaoDTO.setIdConta(parseInt(linha[5]));
                importacaoDTO.setRvcorCdAgente(linha[6]);
                importacaoDTO.setNoContrato(linha[7]);
                importacaoDTO.setSgMetodAloc(linha[8]);
                importacaoDTO.setDsObservacao(linha[9]);
                importacaoDTO.setAutorizador1(linha[10]);
            	importacaoDTO.setAutorizador2(linha[11]);
            	importacaoDTO.setAutorizador3(linha[12]);
            } catch (Exception e){
                importacaoDTO = new RVEmprestimosAcoesImportacaoDTO();
                importacaoDTO.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
            }
        } else {
            importacaoDTO = new RVEmprestimosAcoesImportacaoDTO();
            importacaoDTO.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
        }
        return importacaoDTO;
    }
    
    public List<RVEmprestimosAcoesImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro){
        return getDao().obterImportacao(filtro);
    }
    
}
