/*
 * Turns one split line of the AD import layout into a CompromissadasImportacaoDTO, and reads
 * stored import rows back through the DAO. converterLinhaImportacao first checks the column count
 * against TipoBoletagem.AD. It then copies text columns into the DTO by position and converts
 * dates, integers and decimals with helpers inherited from AbstractImportacaoService. A bad
 * decimal column does not reject the line: that field becomes 0 and a message is appended to
 * dsStatusImportacao. Any other failure, or a wrong column count, yields an otherwise empty DTO
 * whose status holds only the structure-failure message. findInconsistencia simply hands the
 * filter to the DAO obtained from the base class.
 */
package br.com.elnoza.web.custodia.caliativosimportacao.service.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.ICompromissadasImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.enums.TipoBoletagem;
import br.com.elnoza.web.custodia.caliativosimportacao.model.CompromissadasImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.model.FiltroImportacaoDTO;
import br.com.elnoza.web.custodia.caliativosimportacao.service.AbstractImportacaoService;

import java.text.ParseException;
import java.util.List;

/**
 * Service Compromissadas Importação.
 * 
 * Caso seja necessário efetuar alguma regra de negócio para o Repositório à 
 * ser persistido, a mesma deve ser implementada nessa classe ou seus filhos.
 *
 */
public class CompromissadasImportacaoService extends AbstractImportacaoService<CompromissadasImportacaoDTO, ICompromissadasImportacaoDAO> {

    /**
     * Construtor Compromissadas Importação Service.
     */
    public CompromissadasImportacaoService() {
        // The base class is handed a new, empty DTO of the same type this service returns; what it
        // does with that instance is decided in AbstractImportacaoService.
        super(new CompromissadasImportacaoDTO());
    }

    /**
     * Columns are mapped by fixed position and not in index order: column 72 is read before 38.
     * Columns 0, 7, 9, 28, 32 and 33 are never read. The whole mapping sits in one try block, so
     * any of these abandons the partly filled DTO: a date converterData cannot parse, an integer
     * parseInt rejects, or an index past the end of the array. The result is never null, because
     * every path ends with either a mapped DTO or a fresh one carrying the structure-failure text.
     */
    @Override
    public final CompromissadasImportacaoDTO converterLinhaImportacao(String[] linha, Integer numeroLinha) throws ParseException {
        CompromissadasImportacaoDTO importacaoDTO = null;
        // Only an exact match is accepted; a line with one column more or fewer goes straight to
        // the else branch without any field being read.
        if (linha.length == TipoBoletagem.AD.getQtdeCampos()) {
            try {
                importacaoDTO = new CompromissadasImportacaoDTO();
                // Starting from an empty string matters because each decimal failure below
                // concatenates onto the current value. Left null, Java string concatenation would
                // begin the status with the text null.
                importacaoDTO.setDsStatusImportacao("");
                importacaoDTO.setDtMovimento(converterData(linha[1]));
                importacaoDTO.setCdCliente(linha[2]);
                importacaoDTO.setCdTipoPapel(linha[3]);
				importacaoDTO.setCdEmissor(linha[4]);
                importacaoDTO.setCdIndexador(linha[8]);
                importacaoDTO.setCdPapel(linha[11]);
                importacaoDTO.setCdRisco(linha[29]);
				importacaoDTO.setCodclr(linha[30]);
				importacaoDTO.setCodlcc(linha[31]);
				// Unlike the decimal columns, these integer columns have no local catch. A
				// non-numeric value here fails the entire line through the outer handler instead
				// of adding a message.
				importacaoDTO.setCodtlf(this.parseInt(linha[34]));
				importacaoDTO.setIdConta(this.parseInt(linha[36]));
				importacaoDTO.setDsObservacao(linha[72]);
				importacaoDTO.setIcCompraVenda(linha[38]);
            	importacaoDTO.setDtEmissao(converterData(linha[5]));
				importacaoDTO.setDtVencimento(converterData(linha[6]));
				
				// This pattern repeats for every decimal column below: on any exception the field
				// is forced to 0d, and a message is appended that names the column, quotes the raw
				// value and ends with <br>. Example: with column 10 = "abc" and column 16 = "x",
				// pcIndexador and pcJurosEmissao are both 0 and the status holds both messages in
				// that order. On this path the status is non-empty only when some decimal column
				// failed.
				try {
					importacaoDTO.setPcIndexador(parseDouble(linha[10]));
				} catch (Exception e) {
					importacaoDTO.setPcIndexador(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Indexador não pode ser alfanumérico. Valor do campo " + linha[10] + ".<br>");
				}	
				
				importacaoDTO.setCdLastro(linha[12]);
				importacaoDTO.setCodAtivo(linha[13]);
				importacaoDTO.setCdMoeda(linha[14]);
				importacaoDTO.setIcAtivoPassivo(linha[15]);
				
				try {
					importacaoDTO.setPcJurosEmissao(parseDouble(linha[16]));
				} catch (Exception e) {
					importacaoDTO.setPcJurosEmissao(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Taxa de Juros Emissão não pode ser alfanumérico. Valor do campo " + linha[16] + ".<br>");
				}	
				
				try {
					importacaoDTO.setPuEmissao(parseDouble(linha[17]));
				} catch (Exception e) {
					importacaoDTO.setPuEmissao(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo PU Emissão não pode ser alfanumérico. Valor do campo " + linha[17] + ".<br>");
				}	
				importacaoDTO.setCdOperacao(linha[18]);
				try {
					importacaoDTO.setTaxa(parseDouble(linha[19]));
				} catch (Exception e) {
					importacaoDTO.setTaxa(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Taxa Ano não pode ser alfanumérico. Valor do campo " + linha[19] + ".<br>");
				}	
				
				try {
					importacaoDTO.setVlBruto(parseDouble(linha[20]));
				} catch (Exception e) {
					importacaoDTO.setVlBruto(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Valor Ida não pode ser alfanumérico. Valor do campo " + linha[20] + ".<br>");
				}	
				
				try {
					importacaoDTO.setPuPapel(parseDouble(linha[21]));
				} catch (Exception e) {
					importacaoDTO.setPuPapel(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Pu ida não pode ser alfanumérico. Valor do campo " + linha[21] + ".<br>");
				}	
				
				try {
					importacaoDTO.setQtPapeis(parseDouble(linha[22]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade não pode ser alfanumérico. Valor do campo " + linha[22] + ".<br>");
				}	
				
				try {
					importacaoDTO.setVlVoltaAdelic(parseDouble(linha[23]));
				} catch (Exception e) {
					importacaoDTO.setVlVoltaAdelic(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Valor Volta não pode ser alfanumérico. Valor do campo " + linha[23] + ".<br>");
				}	
				
				try {
					importacaoDTO.setPuVoltaAdelic(parseDouble(linha[24]));
				} catch (Exception e) {
					importacaoDTO.setPuVoltaAdelic(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Pu Volta não pode ser alfanumérico. Valor do campo " + linha[24] + ".<br>");
				}	
				// These dates, like the earlier ones, have no local catch, so an unparseable value
				// here discards every field already set.
				importacaoDTO.setDtEmissaoAdelic(converterData(linha[25]));
				importacaoDTO.setDtVenctoAdelic(converterData(linha[26]));
				importacaoDTO.setCdContraparte(linha[27]);
				
				try {
					importacaoDTO.setNoComando(parseDouble(linha[35]));
				} catch (Exception e) {
					importacaoDTO.setNoComando(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Comando não pode ser alfanumérico. Valor do campo " + linha[35] + ".<br>");
				}	
				importacaoDTO.setCdTpopmercado(linha[37]);
				importacaoDTO.setCdLivreNeg(linha[39]);
				importacaoDTO.setCdUnilateralidade(linha[40]);
				importacaoDTO.setCdPosNegociacao(linha[41]);
				// From here the layout holds fifteen pairs of an operation code and a quantity in
				// consecutive columns. The code sits at even indexes 42 through 70 and its
				// quantity at the odd index right after. Each quantity is guarded like the
				// decimals above.
				importacaoDTO.setCdOperacao1(linha[42]);
			
				try {
					importacaoDTO.setQtPapeis1(parseDouble(linha[43]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis1(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 1 não pode ser alfanumérico. Valor do campo " + linha[43] + ".<br>");
				}	
				importacaoDTO.setCdOperacao2(linha[44]);
				try {
					importacaoDTO.setQtPapeis2(parseDouble(linha[45]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis2(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 2 não pode ser alfanumérico. Valor do campo " + linha[45] + ".<br>");
				}	
				importacaoDTO.setCdOperacao3(linha[46]);
				try {
					importacaoDTO.setQtPapeis3(parseDouble(linha[47]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis3(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 3 não pode ser alfanumérico. Valor do campo " + linha[47] + ".<br>");
				}	
				importacaoDTO.setCdOperacao4(linha[48]);
				try {
					importacaoDTO.setQtPapeis4(parseDouble(linha[49]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis4(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 4 não pode ser alfanumérico. Valor do campo " + linha[49] + ".<br>");
				}
				importacaoDTO.setCdOperacao5(linha[50]);
				try {
					importacaoDTO.setQtPapeis5(parseDouble(linha[51]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis5(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 5 não pode ser alfanumérico. Valor do campo " + linha[51] + ".<br>");
				}	
				importacaoDTO.setCdOperacao6(linha[52]);
				try {
					importacaoDTO.setQtPapeis6(parseDouble(linha[53]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis6(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 6 não pode ser alfanumérico. Valor do campo " + linha[53] + ".<br>");
				}	
				importacaoDTO.setCdOperacao7(linha[54]);
				try {
					importacaoDTO.setQtPapeis7(parseDouble(linha[55]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis7(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 7 não pode ser alfanumérico. Valor do campo " + linha[55] + ".<br>");
				}	
				importacaoDTO.setCdOperacao8(linha[56]);
				try {
					importacaoDTO.setQtPapeis8(parseDouble(linha[57]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis8(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 8 não pode ser alfanumérico. Valor do campo " + linha[57] + ".<br>");
				}	
				importacaoDTO.setCdOperacao9(linha[58]);
				try {
					importacaoDTO.setQtPapeis9(parseDouble(linha[59]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis9(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 9 não pode ser alfanumérico. Valor do campo " + linha[59] + ".<br>");
				}	
				importacaoDTO.setCdOperacao10(linha[60]);
				try {
					importacaoDTO.setQtPapeis10(parseDouble(linha[61]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis10(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 10 não pode ser alfanumérico. Valor do campo " + linha[61] + ".<br>");
				}	
				importacaoDTO.setCdOperacao11(linha[62]);
				try {
					importacaoDTO.setQtPapeis11(parseDouble(linha[63]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis11(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 11 não pode ser alfanumérico. Valor do campo " + linha[63] + ".<br>");
				}	
				importacaoDTO.setCdOperacao12(linha[64]);
				try {
					importacaoDTO.setQtPapeis12(parseDouble(linha[65]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis12(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 12 não pode ser alfanumérico. Valor do campo " + linha[65] + ".<br>");
				}	
				importacaoDTO.setCdOperacao13(linha[66]);
				try {
					importacaoDTO.setQtPapeis13(parseDouble(linha[67]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis13(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 13 não pode ser alfanumérico. Valor do campo " + linha[67] + ".<br>");
				}	
				importacaoDTO.setCdOperacao14(linha[68]);
				try {
					importacaoDTO.setQtPapeis14(parseDouble(linha[69]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis14(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 14 não pode ser alfanumérico. Valor do campo " + linha[69] + ".<br>");
				}	
				importacaoDTO.setCdOperacao15(linha[70]);
				try {
					importacaoDTO.setQtPapeis15(parseDouble(linha[71]));
				} catch (Exception e) {
					importacaoDTO.setQtPapeis15(0d);
					importacaoDTO.setDsStatusImportacao(importacaoDTO.getDsStatusImportacao() 
				  	      + "O valor do campo Quantidade 15 não pode ser alfanumérico. Valor do campo " + linha[71] + ".<br>");
				}	
				// The three authoriser columns close the layout and are copied verbatim, with no
				// check for empty values.
				importacaoDTO.setAutorizador1(linha[73]);
				importacaoDTO.setAutorizador2(linha[74]);
				importacaoDTO.setAutorizador3(linha[75]);
            } catch (Exception e){
                // A new instance replaces the partly mapped one, so neither good fields nor
                // decimal messages gathered before the failure are kept. The status is the fixed
                // structure message with the literal <<INDEX>> token.
                importacaoDTO = new CompromissadasImportacaoDTO();
                importacaoDTO.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
            }
        } else {
            importacaoDTO = new CompromissadasImportacaoDTO();
            importacaoDTO.setDsStatusImportacao("Falha na estrutura do arquivo. Linha <<INDEX>>.");
        }
        return importacaoDTO; 
    }

    /**
     * Returns the DAO's result for the filter unchanged; no filtering, sorting or conversion
     * happens in this layer.
     */
    public List<CompromissadasImportacaoDTO> findInconsistencia(FiltroImportacaoDTO filtro){
        return getDao().obterImportacao(filtro);
    }
}
