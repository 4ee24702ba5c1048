-- Stand-in for the feature-rollout filters of the custody site (SQL Server schema "filtro") of part
-- 040_service: a filter per functionality being rolled out (active or not), the companies and the
-- users (CPF within a company) it reaches from a start date, each as inclusion (cIndcdConfgFiltrExcec 0)
-- or exception (1: left out), and the procedures FiltroDAOImpl calls, as H2 aliases backed by
-- br.com.elnoza.stubs.db.filtro.FiltroProcedures. Companies: empresa.tEmprWebCtdia (db/023_service.sql).
-- A company (user) takes part in a filter when the filter is active, an inclusion of it has started
-- and no exception of it has. Parameters in alphabetical order of their names (SpringJDBCBase):
--   filtro.pSelObterFiltro01(cFiltrImpltFuncl) -> cIndcdSitFiltrImplt
--   filtro.pSelObterEmpresaFiltro01(cEmprWebCtdia, cFiltrImpltFuncl, cIndcdConfgFiltrExcec) -> the company's row
--   filtro.pSelValidaCnpjFiltro01(cFiltrImpltFuncl, Cnpj, ctrlCnpj, FilialCnpj) -> one row, participaFiltro S/N
--   filtro.pSelObterUsuarioEmpresaFiltro01(cFiltrImpltFuncl, cIndcdConfgFiltrExcec, Cpf, ctrlCpf) -> the CPF's row
--   filtro.pSelValidaCpfFiltro01(cFiltrImpltFuncl, Cnpj, Cpf, ctrlCnpj, ctrlCpf, FilialCnpj) -> one row, participaFiltro S/N

CREATE SCHEMA IF NOT EXISTS filtro;

-- cIndcdSitFiltrImplt: A active, I inactive.
CREATE TABLE IF NOT EXISTS filtro.tFiltrImpltFuncl (
    cFiltrImpltFuncl     INT PRIMARY KEY,
    iFiltrImpltFuncl     VARCHAR(120),
    cIndcdSitFiltrImplt  CHAR(1) DEFAULT 'A' NOT NULL
);

CREATE TABLE IF NOT EXISTS filtro.tFiltrImpltEmpr (
    cFiltrImpltFuncl       INT NOT NULL,
    cEmprWebCtdia          INT NOT NULL,
    cIndcdConfgFiltrExcec  DECIMAL(1, 0) DEFAULT 0 NOT NULL,
    dInicVgciaFiltrImplt   DATE NOT NULL,
    PRIMARY KEY (cFiltrImpltFuncl, cEmprWebCtdia, cIndcdConfgFiltrExcec)
);

-- A user: his CPF (number, control) in the company (cEmprWebCtdia).
CREATE TABLE IF NOT EXISTS filtro.tFiltrImpltUsuar (
    cFiltrImpltFuncl       INT NOT NULL,
    cEmprWebCtdia          INT NOT NULL,
    cCpfCnpj               DECIMAL(9, 0) NOT NULL,
    cCtrlCpfCnpj           DECIMAL(2, 0) NOT NULL,
    cIndcdConfgFiltrExcec  DECIMAL(1, 0) DEFAULT 0 NOT NULL,
    dInicVgciaFiltrImplt   DATE NOT NULL,
    PRIMARY KEY (cFiltrImpltFuncl, cEmprWebCtdia, cCpfCnpj, cCtrlCpfCnpj, cIndcdConfgFiltrExcec)
);

CREATE ALIAS IF NOT EXISTS filtro.pSelObterFiltro01 FOR 'br.com.elnoza.stubs.db.filtro.FiltroProcedures.pSelObterFiltro01';
CREATE ALIAS IF NOT EXISTS filtro.pSelObterEmpresaFiltro01 FOR 'br.com.elnoza.stubs.db.filtro.FiltroProcedures.pSelObterEmpresaFiltro01';
CREATE ALIAS IF NOT EXISTS filtro.pSelValidaCnpjFiltro01 FOR 'br.com.elnoza.stubs.db.filtro.FiltroProcedures.pSelValidaCnpjFiltro01';
CREATE ALIAS IF NOT EXISTS filtro.pSelObterUsuarioEmpresaFiltro01 FOR 'br.com.elnoza.stubs.db.filtro.FiltroProcedures.pSelObterUsuarioEmpresaFiltro01';
CREATE ALIAS IF NOT EXISTS filtro.pSelValidaCpfFiltro01 FOR 'br.com.elnoza.stubs.db.filtro.FiltroProcedures.pSelValidaCpfFiltro01';
